/*
 * Non-cancelable tutorial dialog that steps through slides on tap and, when its checkbox is
 * ticked, adds a home-screen shortcut to GameBoxActivity. addGameShortcut, which GameBoxFragment
 * also calls directly, picks a pinned shortcut on Android O and later or a launcher install
 * broadcast below O. The legacy path sends an uninstall broadcast first. Creating the dialog's
 * view records in AppPrefs that it has been shown.
 */
package com.vellaria.speed.booster.ui.gamebox;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.databinding.GameboxTutorialBinding;
import com.vellaria.speed.booster.ui.common.BaseDialogFragment;
import com.vellaria.speed.booster.util.AndroidVersionUtils;
import com.vellaria.speed.booster.util.AnalyticsUtils;
import com.vellaria.speed.booster.util.FragmentScopedValue;
import com.phone.fast.boost.zclean.R;

public class GameBoxShortcutDialog extends BaseDialogFragment {

    /**
     * Set in onCreateView and read by the click handlers set in onActivityCreated.
     */
    private FragmentScopedValue<GameboxTutorialBinding> bindingHolder;


    /**
     * Shows the dialog with an empty tag. Any exception from show, for example once the manager
     * has saved its state, is printed and no dialog appears.
     */
    public static void show(FragmentManager manager) {
        DialogFragment dialog = new GameBoxShortcutDialog();
        try {
            dialog.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Launcher broadcast shortcut for devices below Android O
    public static void createLegacyShortcut(Context context) {
        try {
            // Removing first, matched by name and intent, along with the "duplicate" extra
            // false, keeps repeated calls from stacking copies. Any exception is swallowed and no
            // shortcut appears.
            removeLegacyShortcut(context);
            // The launcher broadcast carries name, icon, target intent and flags; the
            // KEY_FROM_NOTIFICATION extra sits on this outer broadcast intent, not on
            // shortcutIntent.
            Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcut.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            shortcut.putExtra("KEY_FROM_NOTIFICATION", true);
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher_game);
            shortcut.putExtra("duplicate", false);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(R.string.tutorial_page1_title));

            // The target opens GameBoxActivity through ACTION_MAIN with no animation, and it must
            // stay identical to the one in removeLegacyShortcut for the uninstall broadcast to
            // match it.
            Intent shortcutIntent = new Intent();
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            shortcutIntent.setClass(context, GameBoxActivity.class);
            shortcutIntent.setAction(Intent.ACTION_MAIN);

            shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.sendBroadcast(shortcut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the launcher uninstall broadcast for a shortcut with the same name and target intent
     * that createLegacyShortcut builds. Exceptions are not caught here; createLegacyShortcut calls
     * it inside its own try.
     */
    public static void removeLegacyShortcut(Context context) {
        Intent shortcutIntent = new Intent();
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        shortcutIntent.setClass(context, GameBoxActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(R.string.tutorial_page1_title));
        intent.putExtra("duplicate", false);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        context.sendBroadcast(intent);
    }

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each step change slides the new view in from the left and the old one out to the right.
        bindingHolder.get().stepAnimator.setInAnimation(getContext(), R.anim.slide_left_in);
        bindingHolder.get().stepAnimator.setOutAnimation(getContext(), R.anim.slide_right_out);

        // A tap anywhere in the container advances to the next tutorial step.
        bindingHolder.get().container.setOnClickListener(v -> {
            bindingHolder.get().stepAnimator.showNext();
        });

        // The title text acts as the confirm button: it adds the shortcut only when the checkbox
        // is ticked and dismisses the dialog either way. dismissAllowingStateLoss does not throw
        // if state was already saved.
        bindingHolder.get().titleText.setOnClickListener((v) -> {
            if (bindingHolder.get().checkBox.isChecked()) {
                addGameShortcut(getContext());
            }
            dismissAllowingStateLoss();
        });


    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Back presses and outside taps no longer close it, so the title-text handler is the way
        // out.
        setCancelable(false);
        // Recorded as shown when the view is created, before the user confirms anything.
        AppPrefs.setOneTapGameDialogShown(true);
        bindingHolder = new FragmentScopedValue<>(this, GameboxTutorialBinding.inflate(inflater, container, false));
        return bindingHolder.get().getRoot();
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Pinned shortcut with its own fixed id "game_box" (the boost shortcut is "tap_one"). Its
     * intent carries the same KEY_FROM_NOTIFICATION extra as the legacy path.
     */
    public static void pinGameShortcut(Context context) {
        // Where the launcher cannot accept pin requests nothing happens, and the broadcast path is
        // not tried instead.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "game_box")
                    .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher_game))
                    .setShortLabel(context.getResources().getString(R.string.tutorial_page1_title))
                    .setIntent(new Intent(context, GameBoxActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("KEY_FROM_NOTIFICATION", true))
                    .build();
            // Passing null means no callback intent is sent after the user accepts the pin.
            ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
        }
    }

    /**
     * Logs an analytics event on every call, then branches on SDK level: O and above go to
     * pinGameShortcut and older versions to createLegacyShortcut.
     */
    public static void addGameShortcut(Context context) {
        AnalyticsUtils.logEvent2("创建游戏一键加速次数");
        if (AndroidVersionUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            pinGameShortcut(context);
        } else {
            createLegacyShortcut(context);
        }

    }
}
