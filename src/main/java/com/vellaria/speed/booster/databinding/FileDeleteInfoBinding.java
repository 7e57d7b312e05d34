/*
 * Declares the view holder for the file-deletion confirmation dialog: seven views exposed as
 * public final fields, plus static factories that inflate dialog_file_delete_info or attach to an
 * existing view of it. The non-deprecated inflate and bind overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated ones. Those pass the layout id to
 * ViewDataBinding, which builds the binding. Callers work with the fields after creation; no data
 * variables exist.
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

import com.vellaria.speed.booster.view.CustomTextView;
import com.phone.fast.boost.zclean.R;

/**
 * Binding for dialog_file_delete_info: cancel and delete buttons, icon, description, selected count, total size and title.
 */
public abstract class FileDeleteInfoBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView tvCancel;
    @NonNull
    public final CustomTextView tvConfirm;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final CustomTextView tvDesc;
    @NonNull
    public final CustomTextView tvSize;
    @NonNull
    public final CustomTextView tvPath;
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * Subclasses pass in the views they already found in the layout.
     */
    protected FileDeleteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView tvCancel, CustomTextView tvConfirm, ImageView imgIcon, CustomTextView tvDesc, CustomTextView tvSize, CustomTextView tvPath, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.imgIcon = imgIcon;
        this.tvDesc = tvDesc;
        this.tvSize = tvSize;
        this.tvPath = tvPath;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FileDeleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileDeleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only resolves the inflated root's layout parameters and
        // the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_file_delete_info, root, attachToRoot, component);
    }

    @NonNull
    public static FileDeleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FileDeleteInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root's layout_width and layout_height are not
        // resolved until the view is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_file_delete_info, null, false, component);
    }

    public static FileDeleteInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FileDeleteInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of dialog_file_delete_info, since
        // ViewDataBinding.bind picks the binding class from that layout id.
        return (FileDeleteInfoBinding) ViewDataBinding.bind(component, view, R.layout.dialog_file_delete_info);
    }
}
