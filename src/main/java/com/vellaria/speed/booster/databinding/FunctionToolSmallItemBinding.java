/*
 * Binds the item_function_tool_small layout: it keeps final references to a LinearLayout, two
 * icons and a title text view, and holds an AppItem2 data variable that the concrete subclass sets
 * through setItem. An instance comes from inflating the layout or from binding a view already
 * inflated from it. The overloads without a component add DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding with the layout id. getItem returns
 * whatever was last stored in the item field, which is null until something assigns it.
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

import com.vellaria.speed.booster.model.AppItem2;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

public abstract class FunctionToolSmallItemBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView iconLeft;
  @NonNull
  public final ImageView iconRight;
  @NonNull
  public final CustomTextView titleView;
  @Bindable
  protected AppItem2 item;

  /**
   * Argument order must match what the subclass passes. Swapping the two ImageView arguments would
   * still compile but would point iconLeft and iconRight at each other's views.
   */
  protected FunctionToolSmallItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, ImageView iconLeft, ImageView iconRight,
      CustomTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleView = titleView;
  }

  /**
   * Abstract, so the concrete binding decides how a new item is stored and pushed to the views.
   * Null is accepted.
   */
  public abstract void setItem(@Nullable AppItem2 item);

  @Nullable
  public AppItem2 getItem() {
    return item;
  }

  @NonNull
  public static FunctionToolSmallItemBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FunctionToolSmallItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so root only supplies layout params unless
    // attachToRoot is true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FunctionToolSmallItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_function_tool_small, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FunctionToolSmallItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the caller must add the returned binding's root view to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_function_tool_small, null, false, bindingComponent);
  }

  public static FunctionToolSmallItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FunctionToolSmallItemBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from item_function_tool_small, because bind picks
    // the binding class by that layout id.
    return (FunctionToolSmallItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_function_tool_small);
  }
}
