/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), LoadAdError: an AdError for a failed
 * load, with the real five-argument constructor.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain);
        this.responseInfo = responseInfo;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
