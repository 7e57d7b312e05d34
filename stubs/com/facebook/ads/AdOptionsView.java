/*
 * Stand-in for Facebook Audience Network (audience-network-sdk 6.x), AdOptionsView: the AdChoices
 * corner of a native ad, here a plain FrameLayout.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
