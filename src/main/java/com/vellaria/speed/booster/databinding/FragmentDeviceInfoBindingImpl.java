/*
 * Binds the device-info fragment layout and sends clicks on its prompt text to the current
 * DeviceInfoModel. The prompt TextView has no entry in the id table and is found by its binding
 * tag at slot 1, beside a RecyclerView and a title found by id. The click listener is attached
 * once, on the pass after invalidateAll. onClick reads the model field at click time, so
 * setDeviceInfoModel can swap or clear the model without reattaching the listener.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.feature.battery.DeviceInfoFragment.DeviceInfoModel;
import com.vellaria.speed.booster.listeners.ClickHandler;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for fragment_device_info: a click on the tagged prompt text calls
 * deviceInfoModel.onAction().
 */
public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding implements ClickHandler.ClickListener {
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids start at 2 because slot 1 holds the tagged prompt text and slot 0 the root.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.view.ViewGroup mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDeviceInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: root, tagged prompt text and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.vellaria.speed.booster.view.CustomTextView) bindings[3]
            );
        // infoText sits at slot 1, which sViewsWithIds does not list, so mapBindings found it by
        // its binding tag; the tag is cleared once mapped.
        this.infoText.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after the callback is created, so the first binding pass attaches a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and is the only bit executeBindings acts on.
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
        // Id 1 is the only variable; other ids return false so the caller knows this layout does
        // not declare them.
        if (1 == variableId) {
            setDeviceInfoModel((DeviceInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceInfoModel(@androidx.annotation.Nullable DeviceInfoModel DeviceInfoModel) {
        this.mDeviceInfoModel = DeviceInfoModel;
        synchronized(this) {
            // Marks only the model bit. executeBindings does not react to it, because the listener
            // reads the model on each click.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then schedules a pass.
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
        // Example: setDeviceInfoModel alone leaves dirtyFlags at 0x1, so this test fails and the
        // listener from the first pass stays in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.infoText.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // deviceInfoModel
        DeviceInfoModel deviceInfoModel = mDeviceInfoModel;
        // A click before any model is set, or after it is set to null, does nothing. sourceId is
        // not checked because mCallback1 is the only callback.
        if (deviceInfoModel != null) {
            deviceInfoModel.onAction();
        }
    }
    /* flag mapping
        flag 0 (0x1L): deviceInfoModel
        flag 1 (0x2L): null
    flag mapping end*/
}
