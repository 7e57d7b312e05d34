/*
 * Stand-in for lib7z's extraction callback (com.hzy:lib7z, not served by any registry).
 */
package com.hzy.lib7z;

public interface IExtractCallback {
    void onError(int errorCode, String message);

    void onSucceed();
}
