/*
 * Binds the splash layout: four ImageViews, a SeekBar and two CustomTextViews inside a
 * LinearLayout root, located once and exposed through the base class. The root itself is one of
 * the bound fields, layoutRoot, rather than a private field. Nothing is bound from data, so the
 * dirty flags only mark whether executeBindings still has to run.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.phone.fast.boost.zclean.R;

/**
 * Binding for fragment_splash: views found by id, no variables.
 */
public class SplashBindingImpl extends SplashBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids take slots 1 to 7. Slot 0 is the LinearLayout root, which is why mapBindings
        // is asked for eight.
        sViewsWithIds.put(R.id.image_one, 1);
        sViewsWithIds.put(R.id.image_two, 2);
        sViewsWithIds.put(R.id.image_three, 3);
        sViewsWithIds.put(R.id.image_four, 4);
        sViewsWithIds.put(R.id.progress_seek_bar, 5);
        sViewsWithIds.put(R.id.title_view, 6);
        sViewsWithIds.put(R.id.version_view, 7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SplashBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.SeekBar) bindings[5]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[6]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
            );
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with one bit, and hasPendingBindings stays
                // true until executeBindings sets zero.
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
        // Every id is accepted and ignored, as there are no variables.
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
