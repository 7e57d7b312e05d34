/*
 * Converts sizes to whole pixels, measures the screen, shows or hides the soft keyboard for a
 * view, and opens a package's system settings page or a store link. Each method is a thin wrapper
 * over the platform or StoreUtils and keeps no state between calls.
 */
package com.vellaria.speed.booster.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melritia.StoreUtils;

/**
 * Screen sizes in pixels, the soft keyboard, and links out of the app.
 */
public class DimenUtils {

    /**
     * Rounds the float from DeviceUtils.dpToPx to the nearest pixel; for example, 8 dp at density
     * 2.75 gives 22.0, which becomes 22, and 1.5 dp gives 4.125, which becomes 4.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(DeviceUtils.dpToPx(context.getResources(), dp));
    }

    public static int getScreenWidth(Context context) {
        return StoreUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The diagonal of a width x height pixel screen, in inches at the display's dpi.
     */
    public static float getScreenSizeInches(Context context, int width, int height) {
        // Dividing each side by its dpi gives inches, and the diagonal follows from Pythagoras;
        // for example, 1080 x 2340 at 400 dpi gives 2.7 and 5.85 inches, about 6.44.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double x = width / metrics.xdpi;
        double y = height / metrics.ydpi;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static void showKeyboard(Context context, View view) {
        // The view takes focus first because the keyboard attaches to the focused view, and
        // SHOW_IMPLICIT only asks the system to show it.
        view.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openAppDetailSettings(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        // NEW_TASK lets a context that is not an activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a store link (market://...) in the store app.
     */
    public static void openLink(Context context, String url) {
        StoreUtils.openInStore(context, url);
    }
}
