/*
 * Binds the dialog_upgrade_info layout: it keeps final references to eight views (two background
 * images, an action button, an icon, a title icon, two LinearLayouts and a top RelativeLayout) and
 * holds an UpgradeActions data variable. The concrete subclass sets that variable through setItem
 * and supplies the views through the constructor. An instance comes from inflating the layout or
 * from binding a view already inflated from it. The overloads without a component add
 * DataBindingUtil's default component and pass on to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.ui.main.UpgradeInfoDialog.UpgradeActions;
import com.phone.fast.boost.zclean.R;

public abstract class UpgradeInfoDialogBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bgBottom;
  @NonNull
  public final ImageView bgTop;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final ImageView titleIcon;
  @NonNull
  public final LinearLayout itemFirst;
  @NonNull
  public final LinearLayout itemSecond;
  @NonNull
  public final RelativeLayout topLayout;
  @Bindable
  protected UpgradeActions item;

  /**
   * The argument order must match the subclass call. Four of these are ImageViews, so a swap would
   * compile but would give, for example, bgTop the bottom image.
   */
  protected UpgradeInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBottom, ImageView bgTop, Button actionButton, ImageView iconView,
      ImageView titleIcon, LinearLayout itemFirst, LinearLayout itemSecond,
      RelativeLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleIcon = titleIcon;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.topLayout = topLayout;
  }

  /**
   * Abstract, so the concrete binding decides how the item is stored and used. Null is accepted,
   * and clicks then do nothing in the concrete binding.
   */
  public abstract void setItem(@Nullable UpgradeActions item);

  @Nullable
  public UpgradeActions getItem() {
    return item;
  }

  @NonNull
  public static UpgradeInfoDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and does not attach.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpgradeInfoDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is added to it at once.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeInfoDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upgrade_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static UpgradeInfoDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root view comes back without a parent, so the dialog code must add it or set it as
    // content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_upgrade_info, null, false, bindingComponent);
  }

  public static UpgradeInfoDialogBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeInfoDialogBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from dialog_upgrade_info, because bind chooses the
    // binding class by that layout id.
    return (UpgradeInfoDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_upgrade_info);
  }
}
