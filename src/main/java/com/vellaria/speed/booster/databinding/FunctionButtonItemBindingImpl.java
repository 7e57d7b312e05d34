/*
 * Binds a function-button row, where the label shows the title of the AppItem2 item and the
 * container, pro flag and icon are found by id for the caller. setItem stores the item and sets
 * flag 0x1, while invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock, then rewrites the label when either bit is set. mDirtyFlags is declared at the end of the
 * class, but as an instance field initializer it still runs before the constructor body calls
 * invalidateAll.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.phone.fast.boost.zclean.R;

/**
 * Binding for item_function_button: the tagged label shows item.title.
 */
public class FunctionButtonItemBindingImpl extends FunctionButtonItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices start at 2 because slot 1 is the label, which has no id entry and is found by
        // its binding tag.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.flag_pro, 3);
        sViewsWithIds.put(R.id.img_icon, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final android.view.ViewGroup mboundView0;

    public FunctionButtonItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots: the root, the tagged label and the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FunctionButtonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the label's binding tag once mapped; the label is the view the title expression
        // writes to.
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, so the first pass sets the label even when no item is
                // set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 is the item variable; the cast throws if another type is passed.
            setItem((com.vellaria.speed.booster.model.AppItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.vellaria.speed.booster.model.AppItem2 Item) {
        this.item = Item;
        synchronized(this) {
            // Marks the item bit, which the 0x3 mask in executeBindings then picks up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when item is null.
        int itemTitle = 0;
        // item
        com.vellaria.speed.booster.model.AppItem2 item = this.item;

        // title is read as an int, so setText below takes it as a string resource id.
        if (item != null) {
            // read item.title
            itemTitle = item.title;
        }
        // Example: after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the label
        // is rewritten. After invalidateAll it is 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
            this.labelText.setText(itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
