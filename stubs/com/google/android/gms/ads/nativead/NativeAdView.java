/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), nativead.NativeAdView: the FrameLayout
 * that holds a native ad's asset views. The setters store what they are given; setNativeAd stores
 * the ad, shows its main image in the MediaView, makes the asset views report clicks to the ad,
 * and tells the ad it is shown once the view is attached to a window.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View storeView;
    private View advertiserView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaView(MediaView view) { mediaView = view; }
    public MediaView getMediaView() { return mediaView; }
    public void setHeadlineView(View view) { headlineView = view; }
    public View getHeadlineView() { return headlineView; }
    public void setBodyView(View view) { bodyView = view; }
    public View getBodyView() { return bodyView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setIconView(View view) { iconView = view; }
    public View getIconView() { return iconView; }
    public void setPriceView(View view) { priceView = view; }
    public View getPriceView() { return priceView; }
    public void setStoreView(View view) { storeView = view; }
    public View getStoreView() { return storeView; }
    public void setAdvertiserView(View view) { advertiserView = view; }
    public View getAdvertiserView() { return advertiserView; }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        if (ad == null) {
            return;
        }
        if (mediaView != null) {
            List<NativeAd.Image> images = ad.getImages();
            mediaView.showImage(images == null || images.isEmpty() ? null : images.get(0).getDrawable());
        }
        View.OnClickListener click = v -> {
            if (nativeAd != null) {
                nativeAd.onClickedInView();
            }
        };
        for (View v : new View[]{mediaView, headlineView, bodyView, callToActionView, iconView,
                priceView, storeView, advertiserView}) {
            if (v != null) {
                v.setOnClickListener(click);
            }
        }
        if (isAttachedToWindow()) {
            ad.onShownInView();
        }
    }

    public void destroy() {
        nativeAd = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) {
            nativeAd.onShownInView();
        }
    }
}
