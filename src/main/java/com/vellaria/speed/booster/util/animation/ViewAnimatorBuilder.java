/*
 * Collects a target view, an interpolator and a duration through chained setters. start then
 * builds a ViewAnimator2 whose initView scales the view on both axes at once. The target must be
 * set before start, because it is handed to prepareView.
 */
package com.vellaria.speed.booster.util.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Plays one pulse (scale 1 to 1.1 and back) on a view, through ViewAnimator2.
 */
public class ViewAnimatorBuilder {

    private View target;
    private Interpolator interpolator;
    /**
     * Unless duration is called, ViewAnimator2's default is used.
     */
    private long duration = ViewAnimator2.DEFAULT_DURATION;

    public ViewAnimatorBuilder target(View target) {
        this.target = target;
        return this;
    }

    public ViewAnimatorBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        ViewAnimator2 animator = new ViewAnimator2() {
            @Override
            protected void initView(View view) {
                // Both axes share the keyframes 1, 1.1 and 1, so the view grows by a tenth and
                // ends at its own size.
                getAnimatorSet().playTogether(
                        ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.1f, 1f),
                        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.1f, 1f));
            }
        };
        animator.setDuration(duration).setInterpolator(interpolator);
        animator.prepareView(target).start();
    }
}
