package com.vellaria.speed.booster;

import com.phone.fast.boost.zclean.R;

/**
 * The app's styleables under the name the custom views read them by (res/values/attrs.xml).
 */
public final class ResourceStyles {
    private ResourceStyles() {
    }

    /**
     * These are the same arrays as R.styleable, so attribute indices taken from R apply here
     * unchanged.
     */
    public static final class styleable {
        public static final int[] RatioImageView = R.styleable.RatioImageView;
        public static final int[] CustomTextView = R.styleable.CustomTextView;
    }
}
