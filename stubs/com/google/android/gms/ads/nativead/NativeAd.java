/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), nativead.NativeAd: the assets of a
 * loaded native ad. AdLoader hands out the loaded ads. NativeAdView reports to the ad when it is
 * shown and when one of its asset views is clicked (the two protected hooks below), as the real
 * view does for the SDK.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import java.util.List;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();

    /** Called by NativeAdView once the ad is on screen in it. */
    protected void onShownInView() {
    }

    /** Called by NativeAdView when one of the ad's asset views is clicked. */
    protected void onClickedInView() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
