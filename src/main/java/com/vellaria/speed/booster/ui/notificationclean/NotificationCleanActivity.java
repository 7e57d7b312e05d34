/*
 * Entry screen for notification cleaning, reachable directly, from a notification or as a guide.
 * onCreate stacks fragments in one container: the clean list always on a fresh start, and the
 * guide on top when the clean switch is off or notification listener access is not enabled. It
 * logs analytics and stores the time of the last visit on every creation.
 */
package com.vellaria.speed.booster.ui.notificationclean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.vellaria.speed.booster.ui.common.NeedBackHomeActivity;
import com.vellaria.speed.booster.util.AnalyticsUtils;
import com.vellaria.speed.booster.util.PermissionUtils;
import com.phone.fast.boost.zclean.R;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class NotificationCleanActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    /**
     * Intent extra read in onCreate and passed to the list fragment; it defaults to false.
     */
    public static final String CLEAR_IMMEDIATELY_KEY = "KEY_INTENT_CLEAR_IMMEDIATELY";

    @javax.inject.Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @javax.inject.Inject
    AppSettings permissionState;


    public static void start(Context context) {
        Intent starter = new Intent(context, NotificationCleanActivity.class);
        context.startActivity(starter);
    }

    /**
     * NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops the existing task so
     * this screen becomes its root.
     */
    public static void startFromNotification(Context context) {
        Intent starter = new Intent(context, NotificationCleanActivity.class);
        starter.putExtra("KEY_FROM_NOTIFICATION", true);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(starter);
    }


    /**
     * add rather than replace, so the guide fragment sits on top of the list fragment in the same
     * container.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(com.google.android.material.R.id.container, fragment)
                .commit();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        boolean clearImmediately = getIntent().getBooleanExtra(CLEAR_IMMEDIATELY_KEY, false);
        // On recreation the FragmentManager restores the fragments itself, so adding them again
        // would duplicate them.
        if (savedInstanceState == null) {
            showFragment(NotificationCleanListFragment.newInstance(clearImmediately));
        }

        // Logged on every onCreate, including recreation after a configuration change.
        AnalyticsUtils.logEvent2("通知栏清理界面展示");
        // The source parameter takes one of two labels depending on isFromNotification().
        AnalyticsUtils.logEventWithParam("通知栏清理", "展示来源", isFromNotification() ? "通知栏" : "首页");

        // The guide shows if either the stored switch is off or listener access is missing; one
        // check passing is not enough.
        if (savedInstanceState == null
                && (!permissionState.isNotificationCleanSwitchOn() || !PermissionUtils.isNotificationListenerEnabled(this))) {

            // A true KEY_IS_GUIDE extra selects the newInstance(true) variant.
            if (getIntent().getBooleanExtra("KEY_IS_GUIDE", false)) {
                showFragment(NotificationCleanGuideFragment.newInstance(true));
            } else {
                showFragment(NotificationCleanGuideFragment.newInstance());
            }
        }

        // Updated on every creation, recreation included.
        AppPrefs.saveLastNotificationCleanTime(System.currentTimeMillis());
    }

    /**
     * notificationSetting is stored as the KEY_IS_GUIDE extra, which decides the guide variant
     * only when the guide is shown.
     */
    public static void startGuide(Context context, boolean notificationSetting) {
        Intent starter = new Intent(context, NotificationCleanActivity.class);
        starter.putExtra("KEY_IS_GUIDE", notificationSetting);
        context.startActivity(starter);
    }
}
