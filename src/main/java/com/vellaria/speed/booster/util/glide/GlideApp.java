package com.vellaria.speed.booster.util.glide;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The entry the callers use in place of Glide's generated API; it hands on to Glide.
 */
public final class GlideApp {

    /**
     * Static entry only; never instantiated.
     */
    private GlideApp() {
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
