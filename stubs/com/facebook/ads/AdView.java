/*
 * Stand-in for Facebook Audience Network (audience-network-sdk 6.x), AdView: a banner. A plain
 * FrameLayout; loadAd(config) fills it with a text line naming the placement and reports
 * onAdLoaded, then onLoggingImpression, to the config's listener on the main thread. No network:
 * an empty placement id is reported through onError.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        // The size is ignored, so the banner is as tall as its layout makes it; the real AdView
        // sizes the ad from it.
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        AdListener listener = config instanceof LoadConfig ? ((LoadConfig) config).listener : null;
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
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad " + placementId);
            addView(text);
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onLoggingImpression(this);
            }
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public interface AdViewLoadConfigBuilder {
        AdViewLoadConfigBuilder withAdListener(AdListener adListener);

        AdViewLoadConfig build();
    }

    public interface AdViewLoadConfig {
    }

    private static final class LoadConfig implements AdViewLoadConfigBuilder, AdViewLoadConfig {
        private AdListener listener;

        @Override
        public AdViewLoadConfigBuilder withAdListener(AdListener adListener) {
            this.listener = adListener;
            return this;
        }

        @Override
        public AdViewLoadConfig build() {
            return this;
        }
    }
}
