/*
 * Abstract binding for the view_accessibility_tip layout: it holds the five views the layout names
 * and offers static inflate and bind factories, which all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The one- and three-argument factories pass
 * DataBindingUtil's default component to their deprecated twins. A concrete subclass finds the
 * views and hands them to the protected constructor.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for view_accessibility_tip, the overlay that shows how to switch the service on.
 */
public abstract class AccessibilityTipBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView appNameText;
    @NonNull
    public final SwitchCompat compatSwitch;
    @NonNull
    public final CustomTextView descText;
    @NonNull
    public final ImageView fingerImage;
    @NonNull
    public final CustomTextView okButton;

    /**
     * Stores the views in the order given; the three CustomTextView parameters share a type, so a
     * swap would still compile and wire a view to the wrong field.
     */
    protected AccessibilityTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView appNameText, SwitchCompat compatSwitch, CustomTextView descText, ImageView fingerImage, CustomTextView okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appNameText = appNameText;
        this.compatSwitch = compatSwitch;
        this.descText = descText;
        this.fingerImage = fingerImage;
        this.okButton = okButton;
    }

    @NonNull
    public static AccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated view is added to root; a null root leaves it unattached
     * and without layout params from a parent.
     */
    @Deprecated
    @NonNull
    public static AccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_accessibility_tip, root, attachToRoot, component);
    }

    @NonNull
    public static AccessibilityTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccessibilityTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_accessibility_tip, null, false, component);
    }

    public static AccessibilityTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view came from view_accessibility_tip, the layout id
     * ViewDataBinding.bind uses to pick the binding.
     */
    @Deprecated
    public static AccessibilityTipBinding bind(@NonNull View view, @Nullable Object component) {
        return (AccessibilityTipBinding) ViewDataBinding.bind(component, view, R.layout.view_accessibility_tip);
    }
}
