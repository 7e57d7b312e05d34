/*
 * Gives code direct access to the four views of the view_battery_optimize layout: a circular
 * progress bar, an icon and two text views. An instance comes from inflating that layout or from
 * binding a view already inflated from it. The overloads without a component add DataBindingUtil's
 * default component and pass on to the deprecated overloads, which give ViewDataBinding the layout
 * id. No data variables are declared here, so callers write into the views themselves.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

public abstract class BatteryOptimizeViewBinding extends ViewDataBinding {

  @NonNull
  public final CircleProgressBar progressBar;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final CustomTextView percentView;
  @NonNull
  public final CustomTextView statusView;

  /**
   * A subclass passes the views it has found in the layout. The fields are final, so these
   * references stay fixed for the binding's lifetime.
   */
  protected BatteryOptimizeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar progressBar, ImageView iconView, CustomTextView percentView,
      CustomTextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.percentView = percentView;
    this.statusView = statusView;
  }

  @NonNull
  public static BatteryOptimizeViewBinding inflateView(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with no parent and does not attach.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BatteryOptimizeViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated root view, and attachToRoot true adds that
    // view to root at once.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BatteryOptimizeViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_battery_optimize, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BatteryOptimizeViewBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_battery_optimize, null, false, bindingComponent);
  }

  public static BatteryOptimizeViewBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryOptimizeViewBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view was inflated from view_battery_optimize, because bind uses
    // that layout id to choose the binding class.
    return (BatteryOptimizeViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_battery_optimize);
  }
}
