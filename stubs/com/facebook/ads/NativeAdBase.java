/*
 * Stand-in for Facebook Audience Network (audience-network-sdk 6.x), NativeAdBase: what native and
 * native-banner ads share. loadAd(config) reports, on the main thread, onMediaDownloaded and then
 * onAdLoaded; after that the title (advertiser name) and body name the placement id. Before a load
 * the texts are null, as in the real SDK. No network: an empty placement id is reported through
 * onError. Registered views report clicks (onAdClicked) and one impression (onLoggingImpression).
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private boolean impressionLogged;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config instanceof LoadConfig ? ((LoadConfig) config).listener : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId == null || placementId.trim().isEmpty()) {
                if (listener != null) {
                    listener.onError(this, new AdError(1001, "No fill"));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onMediaDownloaded(this);
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() { return loaded ? "Ad " + placementId : null; }
    public String getAdBodyText() { return loaded ? "Native ad served for placement " + placementId : null; }
    public String getAdCallToAction() { return loaded ? "Learn More" : null; }
    public boolean hasCallToAction() { return loaded; }
    public String getAdSocialContext() { return loaded ? "" : null; }
    public String getSponsoredTranslation() { return loaded ? "Sponsored" : null; }

    void register(View adView, List<View> clickableViews) {
        unregisterView();
        if (clickableViews != null) {
            for (View v : clickableViews) {
                v.setOnClickListener(click -> {
                    if (listener != null && !destroyed) {
                        listener.onAdClicked(this);
                    }
                });
                registeredViews.add(v);
            }
        }
        // The impression is logged on registration, once per ad and only if already loaded. The
        // real SDK logs it when the ad view is shown on screen.
        if (loaded && !impressionLogged && listener != null) {
            impressionLogged = true;
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoggingImpression(this));
        }
    }

    public void unregisterView() {
        for (View v : registeredViews) {
            v.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    @Override
    public void destroy() {
        unregisterView();
        destroyed = true;
        loaded = false;
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener nativeAdListener);

        NativeLoadAdConfig build();
    }

    public interface NativeLoadAdConfig {
    }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        /** The real SDK marks the view for its own viewability checks; the stand-in has none. */
        public static void tagView(View view, NativeComponentTag tag) {
        }
    }

    private static final class LoadConfig implements NativeAdLoadConfigBuilder, NativeLoadAdConfig {
        private NativeAdListener listener;

        @Override
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener nativeAdListener) {
            this.listener = nativeAdListener;
            return this;
        }

        @Override
        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
