/*
 * Abstract binding for dialog_accessibility_tip: it holds the icon image, description and title
 * views and a bindable ItemActions view model. setViewModel is left to a subclass, and
 * getViewModel returns whatever sits in the protected viewModel field. The static inflate and bind
 * factories all end in ViewDataBinding calls with that layout id, and the shorter overloads pass
 * DataBindingUtil's default component.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.ui.common.AccessibilityTipDialog.ItemActions;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for dialog_accessibility_tip; its ItemActions view model takes the two button clicks.
 */
public abstract class DialogAccessibilityTipBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final CustomTextView descText;
    @NonNull
    public final CustomTextView titleText;

    @Bindable
    protected ItemActions viewModel;

    /**
     * Views are assigned by position; descText and titleText share a type, so swapping them would
     * compile unnoticed.
     */
    protected DialogAccessibilityTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, CustomTextView descText, CustomTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.descText = descText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ItemActions viewModel);

    @Nullable
    public ItemActions getViewModel() {
        return viewModel;
    }

    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root leaves the view unattached, whatever attachToRoot says.
     */
    @Deprecated
    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_accessibility_tip, root, attachToRoot, component);
    }

    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_accessibility_tip, null, false, component);
    }

    public static DialogAccessibilityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view from dialog_accessibility_tip.
     */
    @Deprecated
    public static DialogAccessibilityTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAccessibilityTipBinding) ViewDataBinding.bind(component, view, R.layout.dialog_accessibility_tip);
    }
}
