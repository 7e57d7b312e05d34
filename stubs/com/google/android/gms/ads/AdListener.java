/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), AdListener: events of banner and
 * native ads. All methods are no-ops to override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
