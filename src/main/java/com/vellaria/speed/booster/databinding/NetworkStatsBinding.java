/*
 * Holds three views of a toolbar-style layout as public final fields: a FrameLayout container, a
 * Toolbar and a CustomTextView title. A subclass fills them once, through the protected
 * constructor, after it has located them.
 */
package com.vellaria.speed.booster.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.view.CustomTextView;

/**
 * Base binding of a layout with a toolbar, a title text and a container (ToolbarLayoutBinding).
 */
public abstract class NetworkStatsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final CustomTextView tvTitle;

    /**
     * The first three arguments go unchanged to ViewDataBinding. The three views should be
     * non-null to match the NonNull fields.
     */
    protected NetworkStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, Toolbar toolBar, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolBar = toolBar;
        this.tvTitle = tvTitle;
    }
}
