/*
 * Binds the optimize-finish layout, locating all its views once through mapBindings and passing
 * them to the base class. The views are an icon, a Lottie animation view, two LinearLayouts, a
 * result FrameLayout and two CustomTextViews. No variable feeds them, so executeBindings has
 * nothing to set and only clears the dirty flags. The views are reached through the fields the
 * base class exposes.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.phone.fast.boost.zclean.R;

/**
 * Binding for fragment_optimize_finish: views found by id, no variables.
 */
public class OptimizeFinishBindingImpl extends OptimizeFinishBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Keys are view ids and values are slots in the eight-entry array. Slot 0 is taken by the
        // root, which the private constructor casts to ViewGroup.
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.layout_first, 3);
        sViewsWithIds.put(R.id.layout_second, 4);
        sViewsWithIds.put(R.id.result_container, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.message_view, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OptimizeFinishBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Eight must be the highest slot plus one. With a smaller size, reading bindings[7] below
        // would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OptimizeFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit is enough for hasPendingBindings to report true. requestRebind
                // then schedules executeBindings, which sets the flags back to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Accepts every id without storing anything, since the class has no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
