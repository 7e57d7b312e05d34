/*
 * Abstract binding for the fragment_dialog_bottom layout, holding twenty views: six RelativeLayout
 * rows, six check ImageViews, six CustomTextView labels, the LinearLayout filterContainer and a
 * plain View topLine. The static inflate and bind factories end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id, and the shorter ones pass DataBindingUtil's default
 * component. A concrete subclass finds the views and hands them to the protected constructor,
 * after which the final fields never change.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for fragment_dialog_bottom: six type rows, each with a check image and a label.
 */
public abstract class BottomDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCheck1;
    @NonNull
    public final ImageView imgCheck2;
    @NonNull
    public final ImageView imgCheck3;
    @NonNull
    public final ImageView imgCheck4;
    @NonNull
    public final ImageView imgCheck5;
    @NonNull
    public final ImageView imgCheck6;
    @NonNull
    public final RelativeLayout layoutItem1;
    @NonNull
    public final RelativeLayout layoutItem2;
    @NonNull
    public final RelativeLayout layoutItem3;
    @NonNull
    public final RelativeLayout layoutItem4;
    @NonNull
    public final RelativeLayout layoutItem5;
    @NonNull
    public final RelativeLayout layoutItem6;
    /**
     * filterContainer is the only LinearLayout, and topLine is typed as a bare View, so only View
     * methods are reachable through it.
     */
    @NonNull
    public final LinearLayout filterContainer;
    @NonNull
    public final View topLine;
    @NonNull
    public final CustomTextView textType1;
    @NonNull
    public final CustomTextView textType2;
    @NonNull
    public final CustomTextView textType3;
    @NonNull
    public final CustomTextView textType4;
    @NonNull
    public final CustomTextView textType5;
    @NonNull
    public final CustomTextView textType6;

    /**
     * Arguments are assigned by position: six ImageViews, then six RelativeLayouts, then
     * filterContainer, topLine and six CustomTextViews. Within each group the types match, so a
     * subclass passing, say, the fourth label where the second belongs still compiles, and the
     * mistake only shows as the wrong view changing at run time.
     */
    protected BottomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgCheck1, ImageView imgCheck2, ImageView imgCheck3, ImageView imgCheck4, ImageView imgCheck5, ImageView imgCheck6, RelativeLayout layoutItem1, RelativeLayout layoutItem2, RelativeLayout layoutItem3, RelativeLayout layoutItem4, RelativeLayout layoutItem5, RelativeLayout layoutItem6, LinearLayout filterContainer, View topLine, CustomTextView textType1, CustomTextView textType2, CustomTextView textType3, CustomTextView textType4, CustomTextView textType5, CustomTextView textType6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCheck1 = imgCheck1;
        this.imgCheck2 = imgCheck2;
        this.imgCheck3 = imgCheck3;
        this.imgCheck4 = imgCheck4;
        this.imgCheck5 = imgCheck5;
        this.imgCheck6 = imgCheck6;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutItem3 = layoutItem3;
        this.layoutItem4 = layoutItem4;
        this.layoutItem5 = layoutItem5;
        this.layoutItem6 = layoutItem6;
        this.filterContainer = filterContainer;
        this.topLine = topLine;
        this.textType1 = textType1;
        this.textType2 = textType2;
        this.textType3 = textType3;
        this.textType4 = textType4;
        this.textType5 = textType5;
        this.textType6 = textType6;
    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates into root when attachToRoot is true; with a null root nothing is attached and the
     * view takes no layout params from a parent.
     */
    @Deprecated
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_bottom, root, attachToRoot, component);
    }

    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Used by the single-argument inflate, so that view has no parent and is never attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_bottom, null, false, component);
    }

    public static BottomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from fragment_dialog_bottom, the layout id
     * ViewDataBinding.bind uses to pick the binding.
     */
    @Deprecated
    public static BottomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomDialogBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dialog_bottom);
    }
}
