/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), FullScreenContentCallback: what a shown
 * interstitial, rewarded or app-open ad reports. All methods are no-ops to override.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
