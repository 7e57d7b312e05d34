/*
 * Runs a foreground service that, while the screen is on, checks every 200 ms which app is in
 * front and covers it with a full-screen lock overlay when that package is one selected for
 * locking. Polling starts in onStartCommand and on screen-on, and stops on screen-off and in
 * onDestroy. Each tick calls checkLockedApp on the main thread. That method has
 * updateForegroundPackage write currentPackage, then compares it with lastPackage so that each
 * switch between apps is acted on once. The overlay is added and removed through WindowManager,
 * and a successful unlock is recorded through AppPrefs.
 */
package com.vellaria.speed.booster.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.ui.main.HomeActivity;
import com.vellaria.speed.booster.util.AndroidVersionUtils;
import com.vellaria.speed.booster.util.AnalyticsUtils;
import com.vellaria.speed.booster.util.ThreadUtils;
import com.vellaria.speed.booster.util.DeviceUtils;
import com.vellaria.speed.booster.view.applock.AppLockView;
import com.vellaria.speed.booster.window.OptimizeOverlayManager;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.phone.fast.boost.zclean.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Started through start(Context), and promoted to the foreground in onCreate before any polling
 * begins.
 */
public class AppLockService extends Service {

    private static final String TAG = "AppLockService";

    private static final String STOP_ACTION = "stopAppLockService";
    private ActivityManager activityManager;
    private WindowManager windowManager;

    /**
     * Stays null until registerScreenReceiver runs; after that its non-null value keeps repeated
     * onStartCommand calls from registering a second receiver.
     */
    private BroadcastReceiver screenReceiver = null;
    private AppLockView lockView;
    /**
     * Package handled by the previous check. Setting it back to an empty string makes the next
     * check act on the app in front again, even if that app has not changed.
     */
    private String lastPackage = "";
    /**
     * Written by updateForegroundPackage on each tick; an empty string means no foreground app was
     * found.
     */
    private String currentPackage = "";

    private UsageStatsManager usageStatsManager;
    /**
     * One Event object is reused for every event read, so a poll does not allocate an object per
     * event.
     */
    private UsageEvents.Event usageEvent;// for android.os.Build.VERSION_CODES.LOLLIPOP+

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the service exists.
     */
    public static AppLockService instance;
    /**
     * Held so stopPolling can cancel the current interval; startPolling replaces it on each start.
     */
    private Disposable pollingSubscription;

    /**
     * Returns early while the optimize overlay is showing, when app lock is off, or when no
     * password is set. Otherwise it reads the foreground package and acts only on a change. For
     * example, with lastPackage "a" and a new foreground package "b" that is selected, the lock is
     * shown and lastPackage becomes "b"; later ticks that still see "b" do nothing.
     */
    private void checkLockedApp() {
        try {
            if (OptimizeOverlayManager.getInstance().isOverlayShowing()) {
                return;
            }

            if (!AppPrefs.isAppLockEnabled()) {
                return;
            }

            if (!AppPrefs.hasPassword()) {
                return;
            }

            updateForegroundPackage();

            if (DeviceUtils.isEmpty(currentPackage)) {
                return;
            }

            if (lastPackage == null) {
                lastPackage = "";
            }

            if (!lastPackage.equalsIgnoreCase(currentPackage)) {
                // This return comes before lastPackage is updated, so the check repeats on every
                // tick while a recently unlocked app stays in front.
                if (AppPrefs.isRecentlyUnlockedPackage(currentPackage)) {
                    return;
                }
                if (AppPrefs.isPackageSelected(currentPackage)) {
                    showLockView(currentPackage);
                } else {
                    // Moving to an unselected app takes down any overlay that is still up.
                    removeLockView();
                }
                lastPackage = currentPackage;
            }

        } catch (Exception e) {
            // Failures are printed and the tick ends; the next tick tries again.
            e.printStackTrace();
        }
    }

    public static final String CHANNEL_ID = "AppLocker";

    public static final int NOTIFICATION_ID = 20;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // The channel is created only when it does not exist yet, so an existing channel keeps
        // whatever settings the user gave it.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.lock_icon_64)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_service_running))
                .setSound(null)
                .setVibrate(null)
                .setDefaults(0)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class), PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        // Promotes the service with a minimal-priority notification; tapping it opens
        // HomeActivity.
        startForeground(NOTIFICATION_ID, notification);
    }



    /**
     * Builds the window parameters for the lock overlay, a portrait window that fills the screen.
     * On O and later it uses the application overlay type; before O it uses a system dialog type
     * on one board name and a system alert type on every other board.
     */
    private WindowManager.LayoutParams createLockViewParams() {
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        if (AndroidVersionUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
            localLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.BOARD.equalsIgnoreCase("xiaomi")) {
                localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG;
            } else {
                localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
        }
        localLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // These flags let the overlay lay out over the whole screen past its limits, run full
        // screen, and show over the keyguard.
        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }
        // Also hides the navigation bar while the overlay is up.
        localLayoutParams.systemUiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        localLayoutParams.windowAnimations = R.style.Animation_LockView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From P the overlay extends into the display cutout along the short edges.
            localLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        return localLayoutParams;
    }


    /**
     * With usage access it queries the events from 6000 ms before now to 3000 ms after, and takes
     * the package of the last MOVE_TO_FOREGROUND event in that window. For example, events "A"
     * foreground and then "B" foreground give "B". A window with no such event sets currentPackage
     * to empty. An exception leaves currentPackage at its previous value.
     */
    @SuppressLint("NewApi")
    private void updateForegroundPackage() {
        try {
            if (DeviceUtils.hasUsageAccessSettings(this)) {
                long timeNow = System.currentTimeMillis();
                UsageEvents usageEvents = usageStatsManager.queryEvents(timeNow - 1000 * 6, timeNow + 1000 * 3);
                if (usageEvent == null) {
                    usageEvent = new UsageEvents.Event();
                }
                List<String> resultApps = new ArrayList<>();
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(usageEvent);
                    if (usageEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        resultApps.add(usageEvent.getPackageName());
                    }
                }
                if (!resultApps.isEmpty()) {
                    currentPackage = resultApps.get(resultApps.size() - 1);
                } else {
                    currentPackage = "";
                }
            } else {
                // This path uses activityManager, which onCreate obtains only when the device has no
                // usage access settings screen.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Before Lollipop the top activity of the most recent task gives the package;
                    // a null top activity leaves currentPackage unchanged.
                    List<ActivityManager.RunningTaskInfo> runningTasks = this.activityManager.getRunningTasks(1);
                    ActivityManager.RunningTaskInfo mRunningTask = runningTasks.get(0);
                    ComponentName mCurrentRuntingActivity = mRunningTask.topActivity;
                    if (mCurrentRuntingActivity != null) {
                        String activityName = mCurrentRuntingActivity.getPackageName();
                        currentPackage = activityName;
                    }
                } else {
                    // From Lollipop only the first process in the list is examined, and only its
                    // first package is used, and only when that process is at foreground
                    // importance.
                    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                    if (appProcesses.size() > 0) {
                        if (appProcesses.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            currentPackage = appProcesses.get(0).pkgList[0];
                        } else {
                            currentPackage = "";
                        }
                    } else {
                        currentPackage = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for screen on and off so that polling runs only while the screen is on.
     */
    private void registerScreenReceiver() {
        if (screenReceiver == null) {
            final IntentFilter filter = new IntentFilter();
            filter.setPriority(1000);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            screenReceiver = new ScreenStateReceiver();
            registerReceiver(screenReceiver, filter);
        }

    }

    /**
     * Both screen broadcasts arrive here; any other action falls through the switch and does
     * nothing.
     */
    private final class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_ON:
                    startPolling();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    stopPolling();
                    // With the screen-off setting on, the app in front is handled again as well.
                    if (AppPrefs.isScreenOffEnabled()) {
                        lastPackage = "";
                    }
                    // Clearing the package details runs on the io scheduler, off the main thread
                    // where broadcasts are delivered.
                    io.reactivex.schedulers.Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            AppPrefs.clearPackagesDetail();
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Detaches the overlay at once, but releases the view and drops the reference only 300 ms
     * later, and only if the view is still detached then. If showLockView has made and attached a
     * new view in the meantime, lockView points to that view, its parent is set, and it is kept.
     */
    private void removeLockView() {
        if (windowManager != null) {
            if (lockView != null) {
                try {
                    // Throws if the view is not attached; the catch prints the error and skips the
                    // delayed release.
                    windowManager.removeView(lockView);
                    ThreadUtils.runDelayed(() -> {
                        if (lockView != null && lockView.getParent() == null) {
                            lockView.release();
                            lockView = null;
                        }
                    }, 300);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The service cannot be bound; it is used only through start and stop.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // The static instance is set before anything else, so it is already available while the
        // foreground start runs.
        instance = this;
        super.onCreate();
        // A failure to go foreground is ignored, and setup continues.
        try {
            startForegroundCompat();
        } catch (Exception exception) {
        }

        this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Exactly one of usageStatsManager or activityManager is set, depending on whether the
        // device has the usage access settings screen. updateForegroundPackage picks its path by
        // the same check.
        if (DeviceUtils.hasUsageAccessSettings(this)) {
            // for android.os.Build.VERSION_CODES.LOLLIPOP+
            this.usageStatsManager = (UsageStatsManager) getSystemService("usagestats");
        } else {
            this.activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        }
    }

    /**
     * Clears the static instance, stops polling, unregisters the screen receiver and removes the
     * foreground notification. All of this happens inside one try block.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            instance = null;
            stopPolling();
            unregisterReceiver(screenReceiver);

            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On O and later the service posts its own notification. Before O it passes itself to
     * EcmoService.attach and starts EcmoService instead.
     */
    private void startForegroundCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        } else {
            try {
                EcmoService.attach(this);
                Intent intent = new Intent(this, EcmoService.class);
                startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calling stopPolling first means that repeated starts from onStartCommand and screen-on never
     * leave two intervals running.
     */
    private void startPolling() {
        stopPolling();
        // Checked once, off the main thread, when polling starts. If app lock is enabled later,
        // nothing happens until the next start. The subscription is kept at once, so stopPolling
        // also cancels a start whose check is still running.
        pollingSubscription = Observable.fromCallable(AppPrefs::isAppLockEnabled)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(enabled -> enabled)
                .flatMap(enabled -> Observable.interval(200, 200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()))
                .subscribe(aLong -> checkLockedApp(), throwable -> {
                });
    }

    /**
     * Safe to call when polling never started; a null or already disposed subscription is left as
     * it is.
     */
    private void stopPolling() {
        if (pollingSubscription != null && !pollingSubscription.isDisposed()) {
            pollingSubscription.dispose();
        }
    }


    /**
     * Every start, a sticky restart included, restarts polling; the screen receiver is registered
     * only the first time.
     */
    @Override
    public int onStartCommand(Intent intent, int i, int j) {
        startPolling();
        registerScreenReceiver();
        return super.onStartCommand(intent, START_STICKY, j);
    }

    /**
     * When the notification toggle is on, NotificationService is started instead of this service.
     * Otherwise, on O and later, nothing starts if this service's channel is switched off or the
     * app's notifications are blocked. After those checks the service starts only when a password
     * exists.
     */
    public static void start(Context context) {

        if (AppSettings.isNotificationToggleOn(context)) {
            NotificationService.startServiceForced(context);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!isChannelEnabled(context, CHANNEL_ID)) {
                    return;
                }
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    return;
                }
            }
            if (AppPrefs.hasPassword()) {
                ContextCompat.startForegroundService(context, new Intent(context, AppLockService.class));
            }
        }
    }

    public static void stop(Context context) {
        try {
            // Any failure to stop the service is printed rather than passed to the caller.
            context.stopService(new Intent(context, AppLockService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On O and later an empty id gives false, and a channel that has not been created yet counts
     * as enabled; for example, before the first startForegroundNotification the result is true. An
     * existing channel gives false only when it is set to IMPORTANCE_NONE. Before O the app-wide
     * notification setting decides.
     */
    public static boolean isChannelEnabled(Context context, @Nullable String string) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(string)) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManager.getNotificationChannel(string);
                return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            } else {
                return false;
            }
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * Replaces any overlay already showing with a new AppLockView for the given package, then adds
     * it to the window manager.
     */
    @SuppressLint("NewApi")
    private void showLockView(String str) {
        try {
            if (lockView != null) {
                removeLockView();
            }
            lockView = new AppLockView(this);
            lockView.loadAppIcon(str);
            // The listener removes the overlay in every case, but records the package through
            // AppPrefs only when unlockedApp is true.
            lockView.setAppLockerViewListener(unlockedApp -> {
                removeLockView();
                if (unlockedApp) {
                    AppPrefs.recordPackageDetail(str);
                }
                AnalyticsUtils.logEvent2("应用锁_解锁");
            });
            WindowManager.LayoutParams localLayoutParams = createLockViewParams();
            // If adding the window throws, the catch prints the error and the event below is not
            // logged.
            windowManager.addView(lockView, localLayoutParams);
            AnalyticsUtils.logEvent2("应用锁_锁屏");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
