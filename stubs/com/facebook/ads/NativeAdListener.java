/*
 * Stand-in for Facebook Audience Network (audience-network-sdk 6.x), NativeAdListener: the
 * listener a native ad's load config takes.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
