/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), InitializationStatus: the result handed
 * to OnInitializationCompleteListener. The callers read nothing from it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
