package com.vellaria.speed.booster.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.vellaria.speed.booster.App;

import java.util.List;

/**
 * Owns the one full-screen optimize overlay (a window/* AbsOptimizeView) shown over other apps.
 * While it shows, the app-lock monitors put up no lock view. Call from the main thread.
 */
public final class OptimizeOverlayManager {

    private static OptimizeOverlayManager instance;

    private AbsOptimizeView overlayView;

    public static OptimizeOverlayManager getInstance() {
        if (instance == null) {
            instance = new OptimizeOverlayManager();
        }
        return instance;
    }

    /**
     * Any exception counts as not showing.
     */
    public boolean isOverlayShowing() {
        try {
            return overlayView != null && overlayView.getParent() != null && ViewCompat.isAttachedToWindow(overlayView);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Adds the view as a full-screen overlay window, replacing any shown one, and starts its
     * animation for the given packages. The view removes itself (removeOverlay) when it finishes.
     */
    public void showOverlay(Context context, AbsOptimizeView view, List<String> targets) {
        removeOverlay(context);
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN;
            windowManager.addView(view, params);
            overlayView = view;
            view.startOptimize(targets);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context falls back to the application. Failures are only logged; the overlay is
     * forgotten either way.
     */
    public void removeOverlay(Context context) {
        if (overlayView == null) {
            return;
        }
        Context ctx = context == null ? App.getInstance() : context;
        try {
            WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(overlayView);
            overlayView.destroyLifecycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        overlayView = null;
    }
}
