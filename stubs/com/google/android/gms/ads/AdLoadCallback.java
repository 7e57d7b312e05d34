/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), AdLoadCallback: base of the load
 * callbacks of interstitial, rewarded and app-open ads.
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
