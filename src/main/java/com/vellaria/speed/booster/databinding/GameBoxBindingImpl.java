/*
 * Binds the game box fragment layout. Fifteen views are looked up by id and passed to the base
 * class in slot order: four images, three relative layouts, a NativeView, a RecyclerView, a
 * toolbar and five text views. No variables or expressions exist, so a binding pass only clears
 * the dirty flag, and the owning code fills every view through the exposed fields.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.phone.fast.boost.zclean.R;

/**
 * Binding for fragment_gamebox: views found by id, no variables.
 */
public class GameBoxBindingImpl extends GameBoxBinding {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot the constructor casts. For example, R.id.native_ad_view maps to 8
        // and bindings[8] is cast to NativeView, so the view with that id must be of that type or
        // the cast throws.
        sViewsWithIds.put(R.id.image_one, 1);
        sViewsWithIds.put(R.id.image_two, 2);
        sViewsWithIds.put(R.id.image_three, 3);
        sViewsWithIds.put(R.id.image_four, 4);
        sViewsWithIds.put(R.id.layout_one, 5);
        sViewsWithIds.put(R.id.layout_two, 6);
        sViewsWithIds.put(R.id.layout_three, 7);
        sViewsWithIds.put(R.id.native_ad_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.text_one, 11);
        sViewsWithIds.put(R.id.text_two, 12);
        sViewsWithIds.put(R.id.text_three, 13);
        sViewsWithIds.put(R.id.text_four, 14);
        sViewsWithIds.put(R.id.text_five, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final android.view.ViewGroup mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public GameBoxBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Sixteen slots: the root at 0 plus ids 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GameBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. This layout observes none, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.vellaria.ad.view.NativeView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[15]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, set so that the pass requested next is not skipped.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // With no variables declared, any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind; resetting the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
