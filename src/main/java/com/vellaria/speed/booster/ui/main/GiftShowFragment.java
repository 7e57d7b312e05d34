/*
 * Shows a full-screen, transparent, non-cancelable gift dialog that rains confetti and reveals a
 * native ad on a timer. onCreate builds the AdTimerController, onViewCreated wires the views and
 * the ad callback to it, and onActivityCreated starts its timers, so the controller must exist
 * before both later steps. Once an ad has been reported and 3 seconds have passed, the ad panel
 * scales in; if no ad is reported by 5 seconds, the confetti fades and the dialog closes. The
 * refresh button spins while a forced ad reload runs and is restored when a ready event arrives
 * after the panel is showing.
 */
package com.vellaria.speed.booster.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.ad.view.NativeView;
import com.vellaria.speed.booster.util.AnalyticsUtils;
import com.vellaria.speed.booster.util.DeviceUtils;
import com.phone.fast.boost.zclean.R;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;

public class GiftShowFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "GiftShowFragment";

    private KonfettiView konfettiView;
    private View refreshButton;

    private AdTimerController controller;


    private View adContainer;
    private View adRoot;

    private NativeView nativeView;

    /**
     * Set once dismissWithDelay has started the fade, so a later call does not queue a second
     * dismissal.
     */
    private boolean dismissScheduled = false;

    /**
     * Undoes the refresh click by re-enabling the button and halting its spin.
     */
    private void enableRefresh() {
        refreshButton.setEnabled(true);
        stopRotation();
    }

    /**
     * 展示广告
     */
    private void showAdContainer() {
        adRoot.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // Starting at zero scale makes the 300 ms animation grow the ad panel to full size.
        adContainer.setScaleX(0f);
        adContainer.setScaleY(0f);
        ViewCompat.animate(adContainer)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
                .start();
    }


    /**
     * Turns the refresh button once every 700 ms at constant speed and calls itself again from the
     * end action, giving an endless loop. The loop ends when stopRotation cancels it, because an
     * end action runs only when the animation finishes normally, or when the fragment has no
     * context or is detached.
     */
    private void startRotation() {
        if (getContext() == null || isDetached()) {
            return;
        }
        ViewCompat.animate(refreshButton)
                .rotationBy(360)
                .setInterpolator(new LinearInterpolator())
                .setDuration(700)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        startRotation();
                    }
                })
                .start();
    }

    private void stopRotation() {
        ViewCompat.animate(refreshButton).cancel();
        // Cancelling leaves the button at whatever angle it had reached, so the rotation is reset
        // to upright.
        refreshButton.setRotation(0);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // start requesting timer
        controller.start();
        // Sets the transparent background again on the created dialog's window, so no default
        // frame shows behind the layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_refresh:
                // Disabling blocks repeat taps until enableRefresh runs; the button keeps spinning
                // until then while the ad view reloads.
                refreshButton.setEnabled(false);
                startRotation();
                nativeView.requestForce();
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the view exists, because the ad callback set in onViewCreated and
        // the start call in onActivityCreated both use it.
        controller = new AdTimerController();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_git_show, container, false);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops both pending timers so they cannot show or dismiss views being torn
        // down; the null check keeps a second call harmless.
        if (controller != null) {
            controller.release();
            controller = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsUtils.logEvent2("打开礼物界面");
        // Back presses and outside taps cannot close the dialog; only the close button or the
        // timeout does.
        setCancelable(false);

        konfettiView = view.findViewById(R.id.konfetti_view);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        refreshButton = view.findViewById(R.id.btn_refresh);
        adContainer = view.findViewById(R.id.ly_ad_container);
        adRoot = view.findViewById(R.id.ly_ad_root);

        refreshButton.setOnClickListener(this);

        // Streams 100 particles per second for 4 seconds in every direction from a line just above
        // the screen that reaches 50 units past each side edge; each particle lives 2 seconds and
        // fades out.
        konfettiView.build()
                .addColors(new int[]{
                        Color.parseColor("#fe951c"), Color.parseColor("#32be1e"), Color.parseColor("#6888e7"), Color.parseColor("#2ac8b2")
                })
                .setDirection(0f, 359f)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(new nl.dionsegijn.konfetti.models.Shape[]{nl.dionsegijn.konfetti.models.Shape.RECT, nl.dionsegijn.konfetti.models.Shape.CIRCLE})
                .addSizes(new nl.dionsegijn.konfetti.models.Size[]{new nl.dionsegijn.konfetti.models.Size(12, 5f)})
                .setPosition(-50f, DeviceUtils.getDisplayWidth(getContext()) + 50f, -50f, -50f)
                .streamFor(100, 4000L);

        nativeView = view.findViewById(R.id.native_view);
        // The first shown ad notifies the controller, which feeds the 3 s reveal timer.
        nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                controller.onAdReady();
            }
        });

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Any failure while styling the window is only logged, leaving the dialog with its default
        // window settings.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Full width and height with no dimming let the confetti cover the whole screen
                // over the visible activity.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.dimAmount = 0;
                window.setAttributes(lp);
                window.setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void show3(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag(TAG);
            // Skips opening a second copy while one with this tag is on screen; one that is found
            // but not visible does not block a new one.
            if (prev != null && prev.isVisible()) {
                return;
            }
            new GiftShowFragment().show(fragmentManager, TAG);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fades the confetti over 500 ms and dismisses in the end action; allowing state loss lets the
     * dismissal go ahead even after the activity has saved its state.
     */
    private void dismissWithDelay() {
        if (dismissScheduled) {
            return;
        }
        dismissScheduled = true;
        // 0.5s后关闭界面
        ViewCompat.animate(konfettiView).alpha(0f)
                .setDuration(500L)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * 用于控制广告显示的计时器
     *  3s-5s时展现
     *  5s timeout关闭
     */
    private class AdTimerController {

        /**
         * Holds both timer subscriptions so release can cancel them together.
         */
        private CompositeDisposable disposables = new CompositeDisposable();

        /**
         * Set by onAdReady and read by the 5 s timeout to decide whether to close.
         */
        private boolean adReady = false;

        /**
         * True until the ad panel has been revealed; after that, onAdReady treats ready events as
         * refresh results.
         */
        private boolean firstShow = true;

        /**
         * As a PublishSubject it passes on only ready events sent after scheduleTimers subscribes.
         */
        public PublishSubject<Boolean> readySubject = PublishSubject.create();

        private void scheduleTimers() {
            //2. 3s 展现广告View
            addDisposable(readySubject
                    .zipWith(Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()), (it, it2) -> true)
                    .subscribe(it -> {
                        // zip pairs the first ready event with the single 3 s timer tick, so this
                        // runs once, at whichever comes later: an ad ready at 1.2 s appears at 3
                        // s, one ready at 4 s appears at 4 s.
                        if (firstShow) {
                            showAdContainer();
                            firstShow = false;
                        }
            },  e -> {} ));

            // 3. 5s 总超时, 未展现广告则关闭界面
            addDisposable(Observable.timer(5000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        // At 5 s the dialog closes only if no ad has been reported; a reported ad
                        // keeps it open until the user closes it.
                        if (!adReady) {
                            dismissWithDelay();
                        }
                    }, e -> {}));
        }

        private void disposeAll() {
            if (disposables != null) {
                disposables.dispose();
            }
        }

        private void start() {
            scheduleTimers();
        }

        /**
         * Records readiness and emits to readySubject for the reveal timer. If the panel is
         * already showing, the event is treated as a refresh result and the refresh button is
         * restored.
         */
        private void onAdReady() {
            this.adReady = true;
            readySubject.onNext(true);
            if (!firstShow) {
                enableRefresh();
            }
        }

        private void release() {
            disposeAll();
        }

        private void addDisposable(io.reactivex.disposables.Disposable disposable) {
            disposables.add(disposable);
        }
    }


}
