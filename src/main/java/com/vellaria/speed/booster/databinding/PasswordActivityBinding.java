/*
 * Exposes the six views of the unlock screen as public final fields and provides static factories
 * that inflate or bind that layout. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent and forwards to its deprecated twin. The twin passes
 * R.layout.activity_pswd_activity to ViewDataBinding, so one layout resource backs every path.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.takwolf.android.lock9.Lock9View;
import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for activity_pswd_activity, the unlock screen: more button, pin container, logo, pattern view, tip and title.
 */
public abstract class PasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageLock;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageLogo;
    @NonNull
    public final Lock9View patternView;
    @NonNull
    public final CustomTextView textTip;
    @NonNull
    public final CustomTextView textTitle;

    /**
     * A concrete subclass supplies the views it located, and the fields are assigned once here and
     * never change afterwards.
     */
    protected PasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageLock, FrameLayout frameContainer, ImageView imageLogo, Lock9View patternView, CustomTextView textTip, CustomTextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLock = imageLock;
        this.frameContainer = frameContainer;
        this.imageLogo = imageLogo;
        this.patternView = patternView;
        this.textTip = textTip;
        this.textTitle = textTitle;
    }

    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true. The returned binding is typed by the caller's assignment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pswd_activity, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is not attached to any
        // view group.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pswd_activity, null, false, component);
    }

    public static PasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_pswd_activity. The cast narrows the general
        // binding that ViewDataBinding.bind returns to this type.
        return (PasswordActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_pswd_activity);
    }
}
