package com.vellaria.speed.booster.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.databinding.AccessibilityTipBinding;
import com.vellaria.speed.booster.view.livedata.LifecyclerFrameLayout;
import com.phone.fast.boost.zclean.R;

/**
 * Singleton owning one system overlay window with an animated guide toward a switch. getInstance
 * has no locking, so call it from the main thread.
 */
public final class OverlayTipManager {

    private static OverlayTipManager instance;

    private OverlayTipView overlayView;
    public static final int TIP_TYPE_1 = 1;
    public static final int TIP_TYPE_2 = 2;
    public static final int TIP_TYPE_3 = 3;
    /**
     * Only TIP_TYPE_SYSTEM_CACHE changes the text; the other types show the default layout.
     */
    public static final int TIP_TYPE_SYSTEM_CACHE = 4;

    public static OverlayTipManager getInstance() {
        if (instance == null) {
            instance = new OverlayTipManager();
        }
        return instance;
    }

    /**
     * Any exception counts as not showing.
     */
    public boolean isShowing() {
        try {
            if (overlayView == null) {
                return false;
            }
            if (overlayView.getParent() == null) {
                return false;
            }
            return ViewCompat.isAttachedToWindow(overlayView);
        } catch (Exception e) {

        }
        return false;
    }

    public void show(Context context, int tipType) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            params.format = PixelFormat.RGBA_8888;
            // NOT_TOUCH_MODAL lets touches outside the view reach windows behind it.
            // FLAG_NOT_FOCUSABLE is absent, so the overlay gets key events, which dispatchKeyEvent
            // relies on for back.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    ;
            // Window type depends on API level: 26+ APPLICATION_OVERLAY, 25 PHONE, 23–24 TOAST,
            // older SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                params.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params.windowAnimations = 0;
            // An existing view is reused, and tipType is then ignored. Calling show twice without
            // hide adds the same view again; that failure is only logged.
            if (overlayView == null) {
                overlayView = new OverlayTipView(context, tipType);
                overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            windowManager.addView(overlayView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void hide(Context context) {
        // A null context falls back to the application.
        Context ctx = context == null ? App.getInstance() : context;
        WindowManager windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null || overlayView == null) {
            return;
        }
        try {
            windowManager.removeView(overlayView);
            overlayView.destroyLifecycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if removal failed, so the next show builds a fresh view.
        overlayView = null;
    }

    private static class OverlayTipView extends LifecyclerFrameLayout {
        private HomeKeyReceiver receiver;

        private AccessibilityTipBinding binding;

        public OverlayTipView(@NonNull Context context, int tipType) {
            super(context);
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_accessibility_tip, this, true);
            if (tipType == TIP_TYPE_SYSTEM_CACHE) {
                binding.descText.setText(context.getString(R.string.txt_authority_systemcache, context.getString(com.wang.avi.R.string.app_name)));
            }

            binding.okButton.setOnClickListener( v -> OverlayTipManager.getInstance().hide(getContext()));
        }


        /**
         * Registers at most once per view. receiver stays non-null after the first attempt.
         */
        private void registerReceiver3() {
            if (receiver != null) {
                return;
            }
            try {
                receiver = new HomeKeyReceiver();
                IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                getContext().registerReceiver(receiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Loop: everything is reset, the finger fades in while the text and switch copy its alpha,
         * then it moves by delta to the switch. After that the switch is checked and the last step
         * calls playAnimation again. The cancel at the top keeps a restart from stacking
         * animations.
         */
        private void playAnimation() {
            ViewCompat.animate(binding.fingerImage).cancel();
            binding.fingerImage.setAlpha(0f);
            binding.appNameText.setAlpha(0f);
            binding.compatSwitch.setAlpha(0f);
            binding.fingerImage.setTranslationX(0);
            binding.compatSwitch.setChecked(false);

            ViewCompat.animate(binding.fingerImage)
                    .alpha(1f)
                    .setDuration(500)
                    .setUpdateListener(item -> {
                        binding.appNameText.setAlpha(item.getAlpha());
                        binding.compatSwitch.setAlpha(item.getAlpha());
                    })
                    .withEndAction(() -> {
                        // Horizontal offset from finger to switch, e.g. switch left 600 and finger
                        // left 150 give 450.
                        int delta = binding.compatSwitch.getLeft() - binding.fingerImage.getLeft();
                        ViewCompat.animate(binding.fingerImage)
                                .translationX(delta)
                                .setDuration(1000)
                                .withEndAction(() -> {
                                    binding.compatSwitch.setChecked(true);
                                    ViewCompat.animate(binding.fingerImage)
                                            .setDuration(500)
                                            .setUpdateListener(item -> {
                                                binding.appNameText.setAlpha(item.getAlpha());
                                                binding.compatSwitch.setAlpha(item.getAlpha());
                                            })
                                            .alpha(0f)
                                            .withEndAction(this::playAnimation)
                                            .setStartDelay(300)
                                            .start();
                                })
                                .start();

                    }).start();

        }

        private void cancelAnimation() {
            ViewCompat.animate(binding.fingerImage).cancel();
        }


        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Back closes the overlay and is consumed.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                OverlayTipManager.getInstance().hide(getContext());
                return true;
            }
            return super.dispatchKeyEvent(event);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            playAnimation();
            registerReceiver3();
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            cancelAnimation();
            try {
                // Wrapped because unregistering a receiver that is null or never registered
                // throws.
                getContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Home键广播监听
         */
        private static class HomeKeyReceiver extends BroadcastReceiver {
            private final String reasonKey = "reason";
            private final String homeKeyReason = "homekey";
            private final String recentAppsReason = "recentapps";

            //广播监听系统的特殊行为，比如大部分Home事件都会发出广播消息
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {//关闭系统对话框
                    String reason = intent.getStringExtra(reasonKey);//得到原因
                    if (reason == null) {
                        return;
                    }
                    switch (reason) {
                        case homeKeyReason://短按home键
                        case recentAppsReason://最近任务键
                            OverlayTipManager.getInstance().hide(App.getInstance());
                            break;
                    }
                }
            }
        }
    }
}
