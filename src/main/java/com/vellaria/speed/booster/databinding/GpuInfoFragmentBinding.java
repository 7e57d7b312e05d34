/*
 * Exposes the nine views of the fragment_gpu_info layout so the owning code can write values
 * straight into them: one icon, one title, three RelativeLayouts and four value text views. An
 * instance comes from inflating that layout or from binding a view already inflated from it. The
 * overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated ones, which call ViewDataBinding with the layout id. No data variables are declared,
 * so nothing here refreshes the views on its own.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

public abstract class GpuInfoFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;
  @NonNull
  public final RelativeLayout layoutFirst;
  @NonNull
  public final RelativeLayout layoutSecond;
  @NonNull
  public final RelativeLayout layoutThird;
  @NonNull
  public final CustomTextView titleView;
  @NonNull
  public final CustomTextView valueFirst;
  @NonNull
  public final CustomTextView valueSecond;
  @NonNull
  public final CustomTextView valueThird;
  @NonNull
  public final CustomTextView valueFourth;

  /**
   * The parameter order must match what the subclass passes. Swapping two arguments of the same
   * type, such as valueFirst and valueSecond, would compile but would bind the fields to the wrong
   * views.
   */
  protected GpuInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
      RelativeLayout layoutThird, CustomTextView titleView, CustomTextView valueFirst,
      CustomTextView valueSecond, CustomTextView valueThird, CustomTextView valueFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.titleView = titleView;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
    this.valueFourth = valueFourth;
  }

  @NonNull
  public static GpuInfoFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with a null parent and does not
    // attach.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GpuInfoFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and it becomes the parent only when
    // attachToRoot is true.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpuInfoFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gpu_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static GpuInfoFragmentBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and a false attach mean the returned root view has no parent yet, so the
    // caller must add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_gpu_info, null, false, bindingComponent);
  }

  public static GpuInfoFragmentBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpuInfoFragmentBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Works only on a view inflated from fragment_gpu_info; any other layout id gives a binding of
    // another class or none, and the cast then fails.
    return (GpuInfoFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_gpu_info);
  }
}
