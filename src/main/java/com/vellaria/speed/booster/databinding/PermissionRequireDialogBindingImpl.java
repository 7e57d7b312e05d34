/*
 * Wires the permission-request dialog so that taps on its two permission rows, the grant button
 * and the bottom text reach a PermissionPresenter. The constructor locates eleven views, builds
 * four ClickHandlers numbered 1 to 4 and requests a first pass. When flag 0x2 is set,
 * executeBindings attaches those handlers, and onClick maps each number to a presenter call.
 * setPresenter stores the presenter and sets flag 0x1, which executeBindings never tests, so
 * replacing the presenter never re-attaches listeners.
 */
package com.vellaria.speed.booster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellaria.speed.booster.listeners.ClickHandler;
import com.vellaria.speed.booster.ui.main.PermissionPresenter;
import com.phone.fast.boost.zclean.R;

/**
 * Impl of dialog_permission_require: the two permission rows, the grant button and the "not now"
 * text send their clicks to the presenter (1, 2, 0 and -1).
 */
public class PermissionRequireDialogBindingImpl extends PermissionRequireDialogBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the clickable views found by tag; 5 to 10 are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_first, 5);
        sViewsWithIds.put(R.id.icon_second, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.tv_first, 9);
        sViewsWithIds.put(R.id.tv_second, 10);
    }
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @Nullable
    private final View.OnClickListener cancelClickListener;

    public PermissionRequireDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is slot 10 plus one. The root ConstraintLayout sits at slot 0 and becomes
        // rootLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PermissionRequireDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[7]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[8]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[9]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[10]
                , (com.vellaria.speed.booster.view.CustomTextView) bindings[4]
        );
        // Only the root and the four clickable views have their tags reset here, since they are
        // the views mapped by tag rather than by id.
        this.rootLayout.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.confirmButton.setTag(null);
        this.thirdTextView.setTag(null);
        setRootTag(root);
        // Each handler gets this binding and a number from 1 to 4, and that number is the id
        // onClick later switches on.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        confirmClickListener = new ClickHandler(this, 3);
        cancelClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning replaces any pending bits with 0x2 alone. Since executeBindings only tests
        // 0x2, nothing it acts on is lost.
        synchronized (this) {
            // 0x2 attaches the listeners on the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the presenter. Any other id is refused with false and nothing changes.
        if (1 == variableId) {
            setPresenter((PermissionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PermissionPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // OR keeps a pending 0x2. If setPresenter runs before the first pass, the flags become
            // 0x3 and the listeners are still attached.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a flag set by another thread after this
        // point survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction and setPresenter the snapshot is 0x3, and 0x3 & 0x2 is
        // non-zero, so all four listeners are set. A later setPresenter leaves only 0x1; 0x1 & 0x2
        // is zero, so the listeners already attached stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutFirst.setOnClickListener(firstClickListener);
            this.layoutSecond.setOnClickListener(secondClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.thirdTextView.setOnClickListener(cancelClickListener);
        }
    }

    // The presenter is read at click time, so a click before it is set does nothing.
    @Override
    public final void onClick(int id, View view) {
        // Copying the field to a local makes the null check and the call use the same presenter,
        // even if setPresenter runs meanwhile.
        PermissionPresenter presenter = this.presenter;
        if (presenter == null) {
            return;
        }
        // An id outside 1 to 4 matches no case, and the click is ignored.
        switch (id) {
            case 1:
                presenter.onPermissionClick(1);
                break;
            case 2:
                presenter.onPermissionClick(2);
                break;
            case 3:
                presenter.onPermissionClick(0);
                break;
            case 4:
                presenter.onPermissionClick(-1);
                break;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
