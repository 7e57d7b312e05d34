/*
 * Shows and changes two values stored in AppSettings, the notification toggle and the temperature
 * unit, and opens the privacy policy link in a viewer. onViewCreated gives the binding a
 * SettingListener, and each handler writes the new value and then calls showValues so both labels
 * re-read AppSettings. The binding is created in onCreateView, which must run before onViewCreated
 * and showValues use it.
 */
package com.vellaria.speed.booster.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellaria.speed.booster.AppLinks;
import com.vellaria.speed.booster.databinding.SettingFragmentBinding;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.vellaria.speed.booster.prefs.TempType;
import com.vellaria.speed.booster.service.NotificationService;
import com.vellaria.speed.booster.ui.common.BaseFragment;
import com.phone.fast.boost.zclean.R;

/**
 * The app settings kept in AppSettings: the toggle notification (on starts NotificationService,
 * off stops it and hands the app lock to AppLockService) and the temperature unit; and the
 * privacy policy link.
 */
public class SettingFragment extends BaseFragment {

    /**
     * Section clicks, delivered by the binding.
     */
    public interface SettingListener {
        void onNotificationToggleClick();

        void onTemperatureUnitClick();

        void onPrivacyPolicyClick();
    }

    /**
     * Set in onCreateView and read by showValues and the listener, so both need the fragment's
     * view to exist.
     */
    private SettingFragmentBinding binding;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SettingFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setSettingItem(new SettingListener() {
            @Override
            public void onNotificationToggleClick() {
                Context context = getContext();
                // The returned flag is treated as the new state: when on, the service is started,
                // and when off, all services are shut down.
                boolean on = AppSettings.toggleNotificationToggle(context);
                if (on) {
                    NotificationService.startServiceForced(context);
                } else {
                    NotificationService.shutdownAllServices(context);
                }
                showValues();
            }

            @Override
            public void onTemperatureUnitClick() {
                // Flips between the two units: a stored Fahrenheit becomes Celsius, and any other
                // stored value becomes Fahrenheit.
                boolean fahrenheit = AppSettings.getTempType(getContext()) == TempType.TEMP_FAHRENHEIT;
                AppSettings.setTempType(getContext(), fahrenheit ? TempType.TEMP_CELSIUS : TempType.TEMP_FAHRENHEIT);
                showValues();
            }

            @Override
            public void onPrivacyPolicyClick() {
                // Starting the view intent throws when no app can open the link; the exception is
                // only printed, so the tap then does nothing.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppLinks.PRIVACY_POLICY_URL)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fills both labels once at start; each handler calls showValues again after it changes a
        // value.
        showValues();
    }

    private void showValues() {
        // valueOne shows the notification toggle as on or off, and valueTwo shows the unit; both
        // are set from string resources.
        binding.valueOne.setText(AppSettings.isNotificationToggleOn(getContext()) ? R.string.setting_on : R.string.setting_off);
        binding.valueTwo.setText(AppSettings.getTempType(getContext()) == TempType.TEMP_FAHRENHEIT ? R.string.temp_f : R.string.temp_c);
    }
}
