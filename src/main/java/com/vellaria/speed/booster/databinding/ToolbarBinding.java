/*
 * Holds a layout's FrameLayout container, Toolbar and CustomTextView title as public final fields.
 * They are assigned once, when a subclass passes in the views it located.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Base binding of a layout whose root holds a toolbar, a title text and a container (ToolbarBindingImpl).
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * The component, root and local field count go straight to ViewDataBinding before the three
     * views are stored.
     */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, Toolbar toolBar, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }
}
