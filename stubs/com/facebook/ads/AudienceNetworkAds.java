/*
 * Stand-in for Facebook Audience Network (audience-network-sdk 6.x), AudienceNetworkAds: starting
 * the SDK. initialize() completes at once and reports a successful InitResult to the listener on
 * the main thread; isInitialized() is true from then on.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder() {
            private InitListener listener;

            @Override
            public InitSettingsBuilder withInitListener(InitListener initListener) {
                this.listener = initListener;
                return this;
            }

            @Override
            public void initialize() {
                InitListener l = listener;
                new Handler(Looper.getMainLooper()).post(() -> {
                    initialized = true;
                    if (l != null) {
                        l.onInitialized(new InitResult() {
                            @Override public boolean isSuccess() { return true; }
                            @Override public String getMessage() { return "Initialized"; }
                        });
                    }
                });
            }
        };
    }

    public interface InitSettingsBuilder {
        InitSettingsBuilder withInitListener(InitListener initListener);

        void initialize();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
