/*
 * Concrete binding for a layout with a root frame, an image and four custom text views. Taps on
 * the text views held in titleView and descView are forwarded to an ItemActions object as
 * onPositive and onNegative. The constructor finds the views with mapBindings, passes three of
 * them to the parent, clears tags, registers itself on the root and calls invalidateAll. One
 * dirty-flag word, guarded by this binding's monitor, links setViewModel to executeBindings:
 * setters raise bits and request a rebind, and executeBindings takes and clears the bits.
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
import com.vellaria.speed.booster.ui.common.AccessibilityTipDialog.ItemActions;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Sends the two tagged text clicks to the ItemActions view model. Listener ids 1 and 2 in

 * onClick must match the ids given to ClickHandler.
 */
public class ImageTitleDescBindingImpl extends DialogAccessibilityTipBinding implements ClickHandler.ClickListener {

  /**
   * No included layouts, so mapBindings has no nested bindings to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views found by id fill slots 3 to 5. Slots 0 to 2 are filled by mapBindings from the binding
    // tags on the root and the two clickable text views, which gives the six slots requested
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_img, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_desc, 5);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final CustomTextView titleView;
  @NonNull
  private final CustomTextView descView;
  @Nullable
  private final android.view.View.OnClickListener titleClickListener;
  @Nullable
  private final android.view.View.OnClickListener descClickListener;

  public ImageTitleDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns the six-slot array that the private
    // constructor casts to view types.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ImageTitleDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (CustomTextView) bindings[5]
        , (CustomTextView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find this view, which leaves the view's tag
    // free.
    this.rootLayout.setTag(null);
    this.titleView = (CustomTextView) bindings[1];
    this.titleView.setTag(null);
    this.descView = (CustomTextView) bindings[2];
    this.descView.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it.
    setRootTag(root);
    // listeners
    titleClickListener = new ClickHandler(this, 1);
    descClickListener = new ClickHandler(this, 2);
    // The field initializer set every bit. This narrows the flags to 0x2 and requests a rebind, so
    // the first executeBindings attaches both listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 causes work in executeBindings, so setting it alone is enough to attach the
        // listeners again on the next pass.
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
    // Only variable id 1 is known here. Any other id returns false, and a value of the wrong type
    // throws ClassCastException at the cast.
    if (1 == variableId) {
      setViewModel((ItemActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ItemActions ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    // After raising bit 0x1, this notifies observers of property 1 and requests a rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, because the local field count is 0, so no change is ever
    // acted on.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter running meanwhile raises bits
      // for the next pass rather than losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Worked case: after construction the flags are 0x2, and setViewModel makes them 0x3. This
    // pass clears them and attaches both listeners. A later setViewModel leaves only 0x1, and 0x1
    // & 0x2 is 0, so the listeners are left as they are.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleView.setOnClickListener(titleClickListener);
      this.descView.setOnClickListener(descClickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int id, android.view.View callbackArg_0) {
    switch(id) {
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemActions viewModel = this.viewModel;
        // With no view model set, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onPositive();
        }
        break;
      }
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ItemActions viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onNegative();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
