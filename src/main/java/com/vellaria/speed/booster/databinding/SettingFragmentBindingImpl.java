/*
 * Connects the settings screen's three section layouts to a SettingFragment.SettingListener. Ten
 * views are located by id around a ViewGroup root, and the constructor builds three ClickHandlers.
 * The first executeBindings pass, triggered when invalidateAll sets flag 0x2, attaches them to
 * sectionOne, sectionTwo and sectionThree. setSettingItem stores the listener and sets flag 0x1,
 * which executeBindings does not test, so a new listener takes effect only because onClick reads
 * the field at tap time.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.listeners.ClickHandler;
import com.vellaria.speed.booster.ui.setting.SettingFragment;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for fragment_setting: views found by id; a click on one of the three sections goes to
 * the settingItem listener (ids 1 to 3 of the ClickHandlers).
 */
public class SettingFragmentBindingImpl extends SettingFragmentBinding implements ClickHandler.ClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots in all: the root at 0 and these ten ids at 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_one, 1);
    sViewsWithIds.put(R.id.title_two, 2);
    sViewsWithIds.put(R.id.section_one, 3);
    sViewsWithIds.put(R.id.label_one, 4);
    sViewsWithIds.put(R.id.label_two, 5);
    sViewsWithIds.put(R.id.section_two, 6);
    sViewsWithIds.put(R.id.section_three, 7);
    sViewsWithIds.put(R.id.value_one, 8);
    sViewsWithIds.put(R.id.value_two, 9);
    sViewsWithIds.put(R.id.value_three, 10);
  }
  // views
  @NonNull
  private final android.view.ViewGroup mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener sectionOneClickListener;
  @Nullable
  private final View.OnClickListener sectionTwoClickListener;
  @Nullable
  private final View.OnClickListener sectionThreeClickListener;

  public SettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        , (CustomTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (CustomTextView) bindings[8]
        , (CustomTextView) bindings[9]
        , (CustomTextView) bindings[10]
        );
    this.mboundView0 = (android.view.ViewGroup) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    sectionOneClickListener = new ClickHandler(this, 1);
    // The numbers 1, 2 and 3 given to the handlers are the ids onClick maps to the three listener
    // methods.
    sectionTwoClickListener = new ClickHandler(this, 2);
    sectionThreeClickListener = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2 alone. Since executeBindings tests only that bit, replacing
        // a pending 0x1 changes nothing.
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
    // Id 1 is the settingItem variable. Any other id returns false without side effects.
    if (1 == variableId) {
      setSettingItem((SettingFragment.SettingListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSettingItem(@Nullable SettingFragment.SettingListener SettingItem) {
    this.settingItem = SettingItem;
    synchronized(this) {
        // OR keeps a pending 0x2. If this runs before the first pass, the flags read 0x3 and the
        // listeners are still attached.
        mDirtyFlags |= 1L;
    }
    // Observers are told that property 1 changed, and then a pass is scheduled. That pass sets no
    // listener unless 0x2 is also set.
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
      // Taking the snapshot and zeroing under the lock keeps any flag set concurrently after this
      // point for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, a first pass with snapshot 0x3 sets all three listeners. A pass caused only by
    // setSettingItem sees 0x1 and skips this block, so the listeners from the first pass remain.
    if ((dirtyFlags & 0x2L) != 0) {
      this.sectionOne.setOnClickListener(sectionOneClickListener);
      this.sectionTwo.setOnClickListener(sectionTwoClickListener);
      this.sectionThree.setOnClickListener(sectionThreeClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int id, View callbackArg_0) {
    // The listener is read when the click happens; with none set a click does nothing.
    SettingFragment.SettingListener settingItem = this.settingItem;
    if (settingItem == null) {
      return;
    }
    // Ids other than 1, 2 and 3 fall through every case, and the click does nothing.
    switch(id) {
      case 1:
        settingItem.onNotificationToggleClick();
        break;
      case 2:
        settingItem.onTemperatureUnitClick();
        break;
      case 3:
        settingItem.onPrivacyPolicyClick();
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): settingItem
      flag 1 (0x2L): null
    flag mapping end*/
}
