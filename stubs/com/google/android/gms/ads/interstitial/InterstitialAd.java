/*
 * Stand-in for Google Mobile Ads (play-services-ads 20.x), interstitial.InterstitialAd.
 * load() delivers an ad for any non-empty unit id to the callback on the main thread (an empty id
 * fails with ERROR_CODE_INVALID_REQUEST). show() reports, on the main thread: shown, impression,
 * a paid event (1000 micros USD, estimated) to the OnPaidEventListener if one is set, then
 * dismissed. No screen is opened. A second show of the same ad fails with code 1 (ad reused).
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * No ad server is involved: the context, request and activity arguments are ignored, while the
 * real SDK sends the request and shows the ad in its own full-screen activity.
 */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                        "Invalid ad unit id.", "com.google.android.gms.ads", null, null));
            } else {
                loadCallback.onAdLoaded(new Loaded(adUnitId));
            }
        });
    }

    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void show(Activity activity);

    private static final class Loaded extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;
        private OnPaidEventListener paidEventListener;
        private boolean shown;

        Loaded(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            // A new ResponseInfo naming the AdMob adapter is built on each call, while the real
            // one describes the response that served the ad.
            return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
            this.paidEventListener = listener;
        }

        @Override
        public void show(Activity activity) {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                FullScreenContentCallback cb = callback;
                if (shown) {
                    if (cb != null) {
                        cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                    }
                    return;
                }
                shown = true;
                if (cb != null) {
                    cb.onAdShowedFullScreenContent();
                    cb.onAdImpression();
                }
                if (paidEventListener != null) {
                    paidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 1000L));
                }
                // Dismissal comes straight after the show with no user action, while the real ad
                // is dismissed only when the user closes it.
                main.post(() -> {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                });
            });
        }
    }
}
