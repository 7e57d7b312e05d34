/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), ResponseInfo: which mediation adapter
 * served an ad. Every stand-in ad is served by the AdMob network itself.
 */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
