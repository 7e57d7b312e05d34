/*
 * Abstract binding for clean_confirm_dialog holding four final views: the cancel, confirm and
 * header CustomTextViews and the AppCompatCheckBox checkNotify. Its static inflate and bind
 * methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and the shorter overloads supply DataBindingUtil's default component. A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.vellaria.speed.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for clean_confirm_dialog: cancel and confirm buttons, a check box and the header text.
 */
public abstract class CleanConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView textCancel;
    @NonNull
    public final CustomTextView textConfirm;
    @NonNull
    public final AppCompatCheckBox checkNotify;
    @NonNull
    public final CustomTextView textHeader;

    /**
     * Three of the four views are CustomTextViews, so only argument order (textCancel,
     * textConfirm, the check box, then textHeader) ties each one to its field.
     */
    protected CleanConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView textCancel, CustomTextView textConfirm, AppCompatCheckBox checkNotify, CustomTextView textHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.checkNotify = checkNotify;
        this.textHeader = textHeader;
    }

    @NonNull
    public static CleanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the view to root; a null root leaves it unattached and without layout
     * params from a parent.
     */
    @Deprecated
    @NonNull
    public static CleanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.clean_confirm_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CleanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CleanConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.clean_confirm_dialog, null, false, component);
    }

    public static CleanConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is sound only for a view from clean_confirm_dialog, the layout id passed to
     * ViewDataBinding.bind.
     */
    @Deprecated
    public static CleanConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CleanConfirmDialogBinding) ViewDataBinding.bind(component, view, R.layout.clean_confirm_dialog);
    }
}
