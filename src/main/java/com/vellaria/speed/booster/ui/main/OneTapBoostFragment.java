package com.vellaria.speed.booster.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.ad.view.NativeView;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.databinding.OneTapBoostBinding;
import com.vellaria.speed.booster.di.Injectable;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.vellaria.speed.booster.ui.common.BaseFragment;
import com.vellaria.speed.booster.util.DeviceUtils;
import com.phone.fast.boost.zclean.R;

import java.util.Locale;

/**
 * Plays a one-tap boost sequence. The clean view scales and fades in, then the fan spins three
 * turns per second for five rounds. Cooling text is then shown, background processes are killed on
 * a new thread unless cooling ran recently, and the clean view shrinks away. When it is gone, a
 * native ad is fetched and mainLayout grows in. Each animation's end action starts the next step.
 * The recent-use time is saved on every visit, and the host activity is finished when the fragment
 * stops.
 */
public class OneTapBoostFragment extends BaseFragment implements Injectable {

    /**
     * Set in onViewCreated from whether cpu_cooler was optimized recently. When true, startCooling
     * skips the process kill.
     */
    private boolean coolingDone = false;
    /**
     * Counts finished one-second spins. Five spins of 1080 degrees each make 15 turns in about
     * five seconds before the sequence moves on.
     */
    private int rotateCount = 0;
    private Animation scaleAnimation;
    private Animation rotateAnimation;
    private Animation fadeInAnimation;

    private OneTapBoostBinding binding;

    private void startCooling(){
        if(!coolingDone){
            binding.resultText.setText(getString(R.string.cpu_result_cooling));

            // The kill runs on a plain new thread so the main thread keeps animating. Its errors
            // are only printed.
            new Thread(() -> {
                try {
                    DeviceUtils.killAllBackgroundProcesses(getContext());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

        }else{
            // This is the same text as the other branch; in this case only the process kill is
            // left out.
            binding.resultText.setText(R.string.cpu_result_cooling);
        }

    }

    public static OneTapBoostFragment newInstance(){
        return new OneTapBoostFragment();
    }


    private void rotate(){
        // Each call spins the fan 1080 degrees in 1000 ms at constant speed, and its end action
        // calls rotate again until the count is reached.
        ViewCompat.animate(binding.cleanFan)
                .rotationBy(360*3f)
                .setDuration(1000L)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    try {
                        rotateCount += 1;
                        // Example: the end of the fifth spin sets rotateCount to 5, which stops
                        // the loop and starts cooling and the result fade.
                        if(rotateCount >= 5){
                            ViewCompat.animate(binding.cleanFan).cancel();
                            startCooling();
                            fadeInResult();

                        }else{
                            rotate();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
    }

    private void fadeInResult(){
        // The clean view shrinks and fades out over 500 ms. Only after that does the ad fetch
        // happen and the views swap.
        ViewCompat.animate(binding.cleanView)
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(500L)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> {
                    binding.nativeView.fetchAd();
                    binding.cleanView.setVisibility(View.GONE);

                    binding.mainLayout.setVisibility(View.VISIBLE);

                    // mainLayout is set to scale 0 and alpha 0 before it is animated, so it grows
                    // from nothing instead of appearing at full size first.
                    binding.mainLayout.setScaleX(0.0f);
                    binding.mainLayout.setScaleY(0.0f);
                    binding.mainLayout.setAlpha(0.0f);

                    ViewCompat.animate(binding.mainLayout)
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(500L)
                            .setInterpolator(new LinearInterpolator())
                            .start();
                })
                .start();
    }


    private void startEntrance(){

        // With start values of zero, the 500 ms animation grows the clean view from nothing, and
        // its end action starts the fan.
        binding.cleanView.setScaleX(0.0f);
        binding.cleanView.setScaleY(0.0f);
        binding.cleanView.setAlpha(0.0f);

        OneTapBoostFragment self = this;

        ViewCompat.animate(binding.cleanView)
                .setDuration(500L)
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .withEndAction(() -> self.rotate())
                .start();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.nativeView.preloadAd();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one_tap_boost, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The ad callback is detached because it refers to binding and would otherwise still
            // call into this fragment.
            binding.nativeView.setCallback(null);
            binding.startButton.clearAnimation();
            binding.cleanFan.clearAnimation();
            binding.mainLayout.clearAnimation();

            if(rotateAnimation != null){
                rotateAnimation.cancel();
                rotateAnimation = null;
            }
            if (fadeInAnimation != null) {
                fadeInAnimation.cancel();
                fadeInAnimation = null;
            }

            if (scaleAnimation != null) {
                scaleAnimation.cancel();
                scaleAnimation = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        try {

            // Leaving the screen finishes the host activity, so the sequence is not resumed when
            // the user comes back.
            getLifecycleActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.nativeView.preloadAd();
        binding.startButton.setEnabled(false);
        // Both an animation end and an animation cancel from the layout close the host activity.
        binding.setViewModel(new OneTapBoostViewModel() {
            @Override
            public void onAnimationEnd() {
                finishHostActivity();
            }

            @Override
            public void onAnimationCancel() {
                finishHostActivity();
            }
        });

        // The check is read before saveItemOptimizedTime records this visit; swapping the two
        // calls would make every visit count as recent.
        if (AppPrefs.isItemOptimizedRecently("cpu_cooler")) {
            coolingDone = true;

        } else {
            coolingDone = false;
        }
        AppPrefs.saveItemOptimizedTime("cpu_cooler");
        startEntrance();

        // The ad container stays hidden until the first ad is actually shown.
        binding.nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                binding.nativeAdContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private String formatTemperature(float temperature){
        // Temperature type 0 gives a Celsius sign and any other value gives Fahrenheit. The number
        // itself is formatted as given, not converted. Example: 41.25 gives "41.3℃", or "41,3℃" in
        // a locale that uses a comma.
        if (AppSettings.getTempType(getContext()) == 0) {
            return String.format(Locale.getDefault(),"%.1f℃", temperature);
        }
        return String.format(Locale.getDefault(),"%.1f℉", temperature);
    }

    /**
     * The fragment implements this interface and passes it to the layout binding, which calls it
     * when its animation ends or is cancelled.
     */
    public interface OneTapBoostViewModel{
        void onAnimationEnd();

        void onAnimationCancel();
    }
}
