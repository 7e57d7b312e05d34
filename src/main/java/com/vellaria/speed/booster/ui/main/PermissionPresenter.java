package com.vellaria.speed.booster.ui.main;

/**
 * Click handler of dialog_permission_require (PermissionRequireDialogBinding's presenter).
 */
public interface PermissionPresenter {

    /**
     * which: 1 the usage-access row, 2 the all-files row, 0 the grant button (the first access
     * still missing), -1 "not now".
     */
    void onPermissionClick(int which);
}
