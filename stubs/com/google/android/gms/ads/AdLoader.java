/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), AdLoader and its Builder: native ad
 * requests. loadAd delivers, on the main thread, a NativeAd whose headline, body and call to action
 * name the requesting ad unit, then reports onAdLoaded. When the ad is shown in a NativeAdView it
 * reports one impression (AdListener.onAdImpression, and a paid event of 1000 micros USD, estimated,
 * to the ad's OnPaidEventListener); a click on its views reports onAdClicked and onAdOpened.
 * No network: an empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other id is filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Collections;
import java.util.List;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener != null ? builder.adListener : new AdListener() {
        };
    }

    /**
     * The request is ignored here, while the real loader sends its targeting and extras with the
     * ad request.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit id.", "com.google.android.gms.ads", null, null));
                return;
            }
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(new LoadedNativeAd(adUnitId, adListener));
            }
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, while the real builder applies them to the native ads it
         * loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    private static final class LoadedNativeAd extends NativeAd {
        private final String adUnitId;
        private final AdListener adListener;
        private final Image icon = new ColorImage(Color.rgb(0x3F, 0x51, 0xB5));
        private final Image mainImage = new ColorImage(Color.rgb(0x60, 0x7D, 0x8B));
        private OnPaidEventListener paidEventListener;
        private boolean impressionRecorded;
        private boolean destroyed;

        LoadedNativeAd(String adUnitId, AdListener adListener) {
            this.adUnitId = adUnitId;
            this.adListener = adListener;
        }

        @Override public String getHeadline() { return "Ad " + adUnitId; }
        @Override public String getBody() { return "Native ad served for unit " + adUnitId; }
        @Override public String getCallToAction() { return "Open " + adUnitId; }
        @Override public Image getIcon() { return icon; }
        /**
         * Icon and image are flat colour drawables here, not creatives downloaded from an ad
         * server.
         */
        @Override public List<Image> getImages() { return Collections.singletonList(mainImage); }
        /**
         * Price, store and advertiser are always null here, while a real native ad may carry them.
         */
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return null; }
        @Override public String getAdvertiser() { return null; }

        @Override
        public ResponseInfo getResponseInfo() {
            // The adapter class name is fixed here, while a real ResponseInfo names whichever
            // mediation adapter served the ad.
            return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.paidEventListener = listener;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        protected void onShownInView() {
            if (destroyed || impressionRecorded) {
                return;
            }
            impressionRecorded = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                adListener.onAdImpression();
                if (paidEventListener != null) {
                    paidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 1000L));
                }
            });
        }

        @Override
        protected void onClickedInView() {
            if (destroyed) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                adListener.onAdClicked();
                adListener.onAdOpened();
            });
        }
    }

    private static final class ColorImage extends NativeAd.Image {
        private final int color;

        ColorImage(int color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }
    }
}
