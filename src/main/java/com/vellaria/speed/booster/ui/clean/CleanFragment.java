/*
 * Plays the cleaning screen's animation: a fan icon spins while the shown size counts down from
 * the scanned byte total to zero, and entries of the clearable app list flash past one at a time.
 * onActivityCreated binds the activity-scoped CleanViewModel to take its list, then starts the
 * countdown and the ticker. The ticker's subscription is held in timerSubscription so the end of
 * the countdown or onDestroy can stop it. When the countdown ends, the listener given to
 * newInstance is called 800 ms later, unless onDestroy has cleared it first.
 */
package com.vellaria.speed.booster.ui.clean;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.speed.booster.di.Injectable;
import com.vellaria.speed.booster.rx.SchedulerTransformers;
import com.vellaria.speed.booster.ui.common.BaseFragment;
import com.vellaria.speed.booster.ui.common.OnBackPressListener;
import com.vellaria.speed.booster.ui.common.OptimizeActivity;
import com.vellaria.speed.booster.util.FileSizeUtils;
import com.phone.fast.boost.zclean.R;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CleanFragment extends BaseFragment implements Injectable, OnBackPressListener {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Byte total the countdown starts from; set only through newInstance.
     */
    private long scanSize;

    private View rootView;
    private FrameLayout scanIconFrame;

    private TextView sizeText;
    private TextView sizeUnitText;
    private TextView packageNameText;

    /**
     * Ticker subscription; null before the ticker starts and after disposeTimer.
     */
    private Disposable timerSubscription;

    private CleanViewModel viewModel;

    private ArrayList<String> clearableAppList = new ArrayList<>();

    private OnScanFinishedListener callback;

    private void bindViewModel() {
        // Scoped to the host activity, so every caller asking that activity for CleanViewModel
        // with this factory gets the same instance.
        viewModel = ViewModelProviders.of(getLifecycleActivity(), viewModelFactory).get(CleanViewModel.class);
        // Replaces the empty default with the view model's list; startPackageNameTicker still
        // checks it for null.
        clearableAppList = viewModel.getClearableAppList();
    }

    private void disposeTimer() {
        try {
            // Calling this again after a dispose does nothing, since the field is then null.
            if (timerSubscription != null && !timerSubscription.isDisposed()) {
                timerSubscription.dispose();
                timerSubscription = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startFanAnimation() {
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.fan_clean);
        scanIconFrame.startAnimation(rotate);

        // Counts from scanSize down to 0 over 6 s after a 200 ms delay, eased at both ends; with
        // scanSize 1000 each frame shows a value between 1000 and 0, cut to whole bytes in
        // updateSizeText.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(scanSize , 0);
        valueAnimator.addUpdateListener(animation -> {
            updateSizeText((float) animation.getAnimatedValue());
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Stops the ticker if names are still left; with more than about 60 names it
                    // is still running here (200 ms delay plus 6000 ms, against 100 ms per name).
                    disposeTimer();
                    // Keeps the final 0 on screen for 800 ms before the listener is called; the
                    // null check skips the call if onDestroy has already cleared callback.
                    rootView.postDelayed(() -> {
                        if(callback!=null){
                            callback.onScanFinished();
                        }
                    },800);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setStartDelay(200);
        valueAnimator.setDuration(6000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    // shows the package names one after another while the animation runs
    private void startPackageNameTicker() {
        if (clearableAppList != null && clearableAppList.size() > 0) {

            // Copied so the indices used below stay valid even if the view model's list changes
            // while the ticker runs.
            ArrayList<String> localList = new ArrayList<>(clearableAppList);
            // intervalRange emits 0 to size-1, the first after 100 ms and then one every 100 ms,
            // so 30 names take 3 s; each index is mapped to its name and set on the text view.
            timerSubscription = io.reactivex.Observable.intervalRange(0L, localList.size(), 100L, 100L, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformers.computationToMain())
                    .map(i -> localList.get(i.intValue()))
                    .subscribe(s -> {
                        if (packageNameText != null) {
                            packageNameText.setText(s);
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must be bound first, because the ticker reads the list it supplies.
        bindViewModel();
        startFanAnimation();
        startPackageNameTicker();
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press only when hosted by OptimizeActivity, which then shows its exit
        // dialog.
        if (getLifecycleActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getLifecycleActivity()).showOptimizeExitDialog();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_clean_optimize, container, false);

        scanIconFrame = rootView.findViewById(R.id.img_scanning);
        sizeText = rootView.findViewById(R.id.tv_size);
        sizeUnitText = rootView.findViewById(R.id.tv_size_unit);
        packageNameText = rootView.findViewById(R.id.tv_scanning_pkg_name);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
        disposeTimer();
    }

    public static CleanFragment newInstance(long scanSize,OnScanFinishedListener callback) {

        CleanFragment fragment = new CleanFragment();
        fragment.callback = callback;
        fragment.scanSize =  scanSize;
        return fragment;
    }


    /**
     * Truncates the animated float to whole bytes and shows the formatted value and unit in
     * separate views.
     */
    private void updateSizeText(float sizeB) {
        FileSizeUtils.FormattedSize formattedSize = FileSizeUtils.toFileSize((long) sizeB);
        sizeText.setText(formattedSize.value);
        sizeUnitText.setText(formattedSize.unit);
    }


    public interface OnScanFinishedListener {

        void onScanFinished();
    }
}
