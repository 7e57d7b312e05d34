/*
 * Gives direct access to the six views of the fragment_optimize_result layout: a FrameLayout
 * container, a Toolbar, a LinearLayout and three text views. An instance comes from inflating that
 * layout or from binding a view already inflated from it. The overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding. No data variables are declared, so callers set texts and the toolbar
 * directly.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

public abstract class OptimizeResultFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final CustomTextView textFirst;
  @NonNull
  public final CustomTextView textSecond;
  @NonNull
  public final CustomTextView textThird;

  /**
   * The subclass must pass the views in this order. The three text views share a type, so a swap
   * would compile but would mislabel the fields.
   */
  protected OptimizeResultFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, Toolbar toolbar, LinearLayout contentLayout,
      CustomTextView textFirst, CustomTextView textSecond, CustomTextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @NonNull
  public static OptimizeResultFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and does not attach.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OptimizeResultFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is added to root at once.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptimizeResultFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_result, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static OptimizeResultFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The returned root view has no parent, so the caller must place it in a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_optimize_result, null, false, bindingComponent);
  }

  public static OptimizeResultFragmentBinding bindView(@NonNull View view) {
    // Uses the default component, which is whatever was last set through DataBindingUtil and may
    // be null.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptimizeResultFragmentBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_optimize_result, because bind chooses
    // the binding class by that layout id.
    return (OptimizeResultFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_optimize_result);
  }
}
