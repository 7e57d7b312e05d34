/*
 * Holds the views of one notification app row, an icon, a toggle image and the name text found by
 * id, and stores an InstalledApp as its model. setNotificationAppModel only keeps the reference,
 * with no flag or rebind, since no expression reads it. Binding passes just clear the flag that
 * invalidateAll sets. mDirtyFlags is declared at the bottom, yet its initializer still runs before
 * the constructor body reaches invalidateAll.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Row binding for item_notification_app: stores the InstalledApp, the adapter fills the views.
 */
public class ItemNotificationAppBindingImpl extends ItemNotificationAppBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 match the casts in the private constructor: two ImageViews, then the name text.
    sViewsWithIds.put(R.id.icon_image, 1);
    sViewsWithIds.put(R.id.toggle_image, 2);
    sViewsWithIds.put(R.id.name_text, 3);
  }

  // views
  @androidx.annotation.NonNull
  private final RelativeLayout mboundView0;

  public ItemNotificationAppBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Four slots: the RelativeLayout root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemNotificationAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (CustomTextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's layout tag after mapping; setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-rebind bit; no bit is assigned to the model.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true after construction until executeBindings runs.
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
      // Variable id 1 is the model; any other id returns false.
      setNotificationAppModel((InstalledApp) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotificationAppModel(@androidx.annotation.Nullable InstalledApp NotificationAppModel) {
    // Stored without requesting a pass, since no view expression reads it.
    this.mNotificationAppModel = NotificationAppModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions, so only the flag is reset.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
