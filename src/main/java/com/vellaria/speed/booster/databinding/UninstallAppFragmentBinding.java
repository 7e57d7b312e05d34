/*
 * Binds the fragment_uninstall_app layout: it keeps final references to an icon, two LinearLayouts
 * and two text views, and holds an ActionDialogViewModel data variable set through the abstract
 * setItem. An instance comes from inflating that layout or from binding a view already inflated
 * from it. The overloads without a component add DataBindingUtil's default component and delegate
 * to the deprecated ones, which call ViewDataBinding with the layout id. getItem reads back the
 * item field, which is null until something assigns it.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.ui.main.UninstallResidualFragment.ActionDialogViewModel;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

public abstract class UninstallAppFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;
  @NonNull
  public final LinearLayout layoutLeft;
  @NonNull
  public final LinearLayout layoutRight;
  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final CustomTextView descView;
  @Bindable
  protected ActionDialogViewModel item;

  /**
   * The subclass must pass the views in this order. layoutLeft and layoutRight share a type, so a
   * swap would compile but would bind each field to the other's view.
   */
  protected UninstallAppFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout layoutLeft, LinearLayout layoutRight,
      CustomTextView titleView, CustomTextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.titleView = titleView;
    this.descView = descView;
  }

  /**
   * Abstract, so the concrete binding decides how a new item is stored and reflected in the views.
   * Null is accepted.
   */
  public abstract void setItem(@Nullable ActionDialogViewModel item);

  @Nullable
  public ActionDialogViewModel getItem() {
    return item;
  }

  @NonNull
  public static UninstallAppFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and does not attach.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UninstallAppFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the inflated view is added to it only when attachToRoot is
    // true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UninstallAppFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_uninstall_app, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static UninstallAppFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root view comes back without a parent, so the caller must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_uninstall_app, null, false, bindingComponent);
  }

  public static UninstallAppFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UninstallAppFragmentBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only on a view inflated from fragment_uninstall_app; bind picks the binding class by
    // layout id, so any other layout makes the cast fail.
    return (UninstallAppFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_uninstall_app);

  }
}
