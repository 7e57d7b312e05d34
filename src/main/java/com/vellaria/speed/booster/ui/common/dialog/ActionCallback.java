package com.vellaria.speed.booster.ui.common.dialog;

/**
 * The model of the exit dialog's binding (DialogExitBinding). No code calls a member of it yet.
 */
public interface ActionCallback {
}
