/*
 * Binds a function-tool tile, where the title view shows the title of the AppItem2 model and the
 * pro flag and icon are found by id for the caller. The root LinearLayout is itself exposed as
 * rootLayout from slot 0, so no separate root field is kept. setModel and invalidateAll set
 * different flag bits, and executeBindings rewrites the title whenever either bit is pending.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.phone.fast.boost.zclean.R;

/**
 * Binding for item_function_tool: the tagged title shows model.title.
 */
public class FunctionToolItemBindingImpl extends FunctionToolItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1 is the title view, found by its binding tag, so the id entries begin at 2.
        sViewsWithIds.put(R.id.flag_pro, 2);
        sViewsWithIds.put(R.id.img_icon, 3);
    }
    public FunctionToolItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root, the title and two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FunctionToolItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[1]
            );
        // The root and the title both carried binding tags that are needed only while mapping;
        // both are cleared here.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the first pass write the title even before a model is set.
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
            // Variable id 1 is model; any other id returns false.
            setModel((com.vellaria.speed.booster.model.AppItem2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable com.vellaria.speed.booster.model.AppItem2 Model) {
        this.model = Model;
        synchronized(this) {
            // Sets bit 0x1 so the next pass rereads model.title.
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
        // Left at 0 when model is null.
        int modelTitle = 0;
        // model
        com.vellaria.speed.booster.model.AppItem2 model = this.model;

        // title is an int and goes to setText(int), which treats it as a string resource id.
        if (model != null) {
            // read model.title
            modelTitle = model.title;
        }
        // Example: dirtyFlags of 0x1 (model set) or 0x2 (invalidateAll) passes the 0x3 test, while
        // 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
