/*
 * Hosts the settings screen: start launches it from any context, and onCreate inflates the shared
 * container layout and places a SettingFragment in it.
 */
package com.vellaria.speed.booster.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vellaria.speed.booster.ui.common.BaseActivity;
import com.phone.fast.boost.zclean.R;

/**
 * The settings screen opened from the home screen's toolbar; SettingFragment holds the settings.
 */
public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing SettingFragment and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SettingFragment.newInstance()).commitNow();
        }
    }
}
