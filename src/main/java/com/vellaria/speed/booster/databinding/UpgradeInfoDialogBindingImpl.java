/*
 * Concrete binding for the upgrade dialog layout that forwards two clicks to an UpgradeActions
 * item: the icon calls onCancel and the action button calls onUpgrade. The constructor resolves
 * nine view slots with mapBindings, passes eight of them to the parent in its declared order,
 * clears tags, registers itself on the root and calls invalidateAll. setItem and executeBindings
 * share one dirty-flag word under this binding's monitor: setters raise bits and request a rebind,
 * and executeBindings takes and clears them, attaching the listeners when bit 0x2 is set.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.listeners.ClickHandler;
import com.vellaria.speed.booster.ui.main.UpgradeInfoDialog.UpgradeActions;
import com.phone.fast.boost.zclean.R;

public class UpgradeInfoDialogBindingImpl extends UpgradeInfoDialogBinding implements ClickHandler.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id fill slots 3 to 8. Slots 0 to 2 (the root frame, the icon and the action
    // button) are found by mapBindings from their binding tags, which gives nine slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_layout, 3);
    sViewsWithIds.put(R.id.bg_top, 4);
    sViewsWithIds.put(R.id.bg_bottom, 5);
    sViewsWithIds.put(R.id.img_title, 6);
    sViewsWithIds.put(R.id.text_first, 7);
    sViewsWithIds.put(R.id.text_second, 8);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener iconClickListener;
  @Nullable
  private final android.view.View.OnClickListener actionClickListener;

  public UpgradeInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the nine-slot array that the private
    // constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private UpgradeInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        );
    // Clears the binding tags that mapBindings used to find these views, which leaves the views'
    // tags free.
    this.actionButton.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // listeners
    iconClickListener = new ClickHandler(this, 1);
    actionClickListener = new ClickHandler(this, 2);
    // The field initializer set every bit. invalidateAll narrows the flags to 0x2, so the first
    // pass attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is known. Other ids return false, and a value of another type throws
    // ClassCastException at the cast.
    if (1 == variableId) {
      setItem((UpgradeActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable UpgradeActions Item) {
    this.item = Item;
    synchronized(this) {
        // Raises bit 0x1, which executeBindings never tests, because onClick reads the item at tap
        // time.
        mDirtyFlags |= 1L;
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
      // The flags are taken and cleared under the lock, so bits raised by a concurrent setter are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Worked case: after construction the flags are 0x2, and setItem makes them 0x3. This pass
    // clears them and attaches the listeners. A later setItem leaves 0x1, and 0x1 & 0x2 is 0, so
    // the listeners stay attached unchanged.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionButton.setOnClickListener(actionClickListener);
      this.iconView.setOnClickListener(iconClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int id, android.view.View callbackArg_0) {
    switch(id) {
      case 1: {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        UpgradeActions item = this.item;
        // Before setItem is called the item is null, so a tap on either view does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onCancel();
        }
        break;
      }
      case 2: {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        UpgradeActions item = this.item;
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
          item.onUpgrade();

        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
