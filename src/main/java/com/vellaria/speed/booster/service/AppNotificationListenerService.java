/*
 * Listens to posted notifications while the cleaning switch is on. It takes clearable
 * notifications from the chosen packages off the status bar, keeps them as NotificationItem
 * entries in the static notifications list, and shows one summary notification of its own in their
 * place. Settings reach the service through LiveData observers registered in onCreate: the clean
 * switch sets enabled, the app set fills allowedPackages, and the shared AppListStore list
 * replaces notifications and redraws the summary. Each post rescans all active notifications, and
 * any new or changed item redraws the summary and is pushed back to AppListStore. The summary's
 * clear button starts this service with ACTION_CLEAN_ALL.
 */
package com.vellaria.speed.booster.service;

import androidx.core.util.ObjectsCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.vellaria.ad.util.DebugLog;
import com.vellaria.speed.booster.AppListStore;
import com.vellaria.speed.booster.model.NotificationItem;
import com.vellaria.speed.booster.rx.SchedulerTransformers;
import com.vellaria.speed.booster.ui.notificationclean.NotificationCleanActivity;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.phone.fast.boost.zclean.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AppNotificationListenerService extends NotificationListenerLifecycleService {
    private static final String PACKAGE_PREFIX = "com.vellaria.cleaner.booster.service.AppNotificationListenerService.";

    /**
     * Action sent back to this service by the clear button in the summary notification.
     */
    private static final String ACTION_CLEAN_ALL = PACKAGE_PREFIX + "ACTION_CLEAN_ALL_NOTIFICATION";

    /**
     * Shared static list with the newest items first. Updates from AppListStore replace the whole
     * list, so the object it refers to can change.
     */
    public static List<NotificationItem> notifications = new ArrayList<>();

    /**
     * Null until the clean-apps LiveData delivers a value; while it is null, isCleanable rejects
     * every notification.
     */
    private Set<String> allowedPackages;

    /**
     * Follows the clean switch LiveData. It starts as false, so nothing is removed before the
     * first value arrives.
     */
    private AtomicBoolean enabled = new AtomicBoolean(false);

    private Disposable cleanSubscription;

    private static final String CHANNEL_ID = "NOTIFICATION_CLEAN";
    private static final int NOTIFICATION_ID = 33;

    /**
     * Returns null for a notification that is not clearable or has no Notification object.
     * Otherwise it copies the id, post time, package, title, text, subtext, content intent and, on
     * M and later, the small icon. If reading the extras fails, the fields read so far are kept
     * and an item is still returned.
     */
    private NotificationItem buildInfo(final StatusBarNotification notification) {
        final Notification androidNotification = notification.getNotification();
        if (!notification.isClearable() || androidNotification == null) {
            return null;
        }

        final int notifyId = notification.getId();
        final long postTime = notification.getPostTime();
        final String pkgName = notification.getPackageName();
        String pkgTitle = null;
        String pkgContent = null;
        String pkgSubContent = null;
        Icon pkgSmallIcon = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pkgSmallIcon = androidNotification.getSmallIcon();
            }
            Bundle extras;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (androidNotification.extras != null) {
                    extras = androidNotification.extras;
                    CharSequence tempCharSequence = extras.getCharSequence(Notification.EXTRA_TITLE);
                    if (tempCharSequence != null) {
                        pkgTitle = tempCharSequence.toString();
                    }
                    CharSequence tempCharSequence2 = extras.getCharSequence(Notification.EXTRA_TEXT);
                    if (tempCharSequence2 != null) {
                        pkgContent = tempCharSequence2.toString();
                    }
                    CharSequence tempCharSequence3 = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
                    if (tempCharSequence3 != null) {
                        pkgSubContent = tempCharSequence3.toString();
                    }
                }
            }
            // fall back to the ticker text when the notification has no title
            if (pkgTitle == null && androidNotification.tickerText != null) {
                pkgTitle = androidNotification.tickerText.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PendingIntent pendingIntent = androidNotification.contentIntent;

        return new NotificationItem(notifyId, pkgTitle, pkgContent, pkgSubContent, pendingIntent, pkgName, postTime, pkgSmallIcon);
    }

    /**
     * From Lollipop a notification is cancelled by its key; before that, by package, tag and id.
     */
    private void cancelOne(StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }

    /**
     * Asks the system to dismiss every clearable notification that the listener can see.
     */
    public void clearAllNotifications() {
        cancelAllNotifications();
    }


    /**
     * Skips null notifications, notifications that are not clearable, and this app's own
     * notifications, so the summary this service posts is never taken in. Nothing is done while
     * the switch is off.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        try {
            if (notification == null || !notification.isClearable() || ObjectsCompat.equals(notification.getPackageName(), getPackageName())) {
                return;
            }
            if (!enabled.get()) {
                return;
            }
            refreshNotifications(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rescans every active notification, not just the one posted. An item matched by equals is
     * replaced in place and counts as a change only when sameContentAs reports different content;
     * a new item goes to the front. Every cleanable notification is cancelled from the status bar.
     * For example, one unchanged known item plus one new item gives hasChanged true, and both are
     * cancelled.
     */
    private void refreshNotifications(StatusBarNotification newStatusNotification) {
        try {
            boolean hasChanged = false;
            StatusBarNotification[] sbNotifications = getActiveNotifications();
            if (sbNotifications == null) {
                // When the active list cannot be read, only the posted notification is handled.
                addNotification(newStatusNotification);
                return;
            }
            if (notifications == null) {
                notifications = new ArrayList<>();
            }
            for (StatusBarNotification sbn : sbNotifications) {
                NotificationItem notificationItem = buildInfo(sbn);
                if (notificationItem != null && isCleanable(sbn)) {
                    if (notifications.contains(notificationItem)) {
                        int index = notifications.indexOf(notificationItem);
                        if (!notifications.get(index).sameContentAs(notificationItem)) {
                            hasChanged = true;
                        }
                        notifications.set(index, notificationItem);
                    } else {
                        notifications.add(0, notificationItem);
                        hasChanged = true;
                    }
                    cancelOne(sbn);
                }
            }

            // Only a change redraws the summary, publishes the list and collapses the status bar.
            if (hasChanged) {
                showCleanNotification(notifications);
                AppListStore.getInstance().setItems(notifications);
                NotificationService.collapseStatusBar(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles one notification the same way as the loop above. A new item counts as a change by
     * default, and a known item counts only if its content differs. Unlike the rescan, it does not
     * collapse the status bar.
     */
    private void addNotification(StatusBarNotification notification) {
        NotificationItem notificationItem = buildInfo(notification);
        if (notificationItem != null && isCleanable(notification)) {
            if (notifications == null) {
                notifications = new ArrayList<>();
            }
            boolean hasChanged = true;
            if (notifications.contains(notificationItem)) {
                int index = notifications.indexOf(notificationItem);
                hasChanged = !notifications.get(index).sameContentAs(notificationItem);
                notifications.set(index, notificationItem);
            } else {
                notifications.add(0, notificationItem);
            }
            cancelOne(notification);

            if (hasChanged) {
                showCleanNotification(notifications);
                AppListStore.getInstance().setItems(notifications);
            }
        }
    }

    /**
     * A notification is cleanable only when it is clearable, the switch is on, and its package is
     * in the allowed set.
     */
    private boolean isCleanable(StatusBarNotification sbn) {
        if (!sbn.isClearable()) {
            return false;
        }
        if (!enabled.get()) {
            return false;
        }
        if (allowedPackages == null) {
            return false;
        }
        if (!allowedPackages.contains(sbn.getPackageName())) {
            return false;
        }
        return true;
    }

    /**
     * Removals are ignored, so items stay in the list until they are replaced or the list is
     * replaced.
     */
    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn) {
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // As in the lock service, the channel is created only once, so user changes to it are
            // kept.
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(
                        CHANNEL_ID,
                        "Notification Cleaner",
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancels any pending build and the summary already posted first, so an empty or null list
     * leaves no summary showing. It then builds the summary through
     * SchedulerTransformers.computationToMain and posts it under NOTIFICATION_ID. The summary
     * shows the item count and up to 8 app icons: for example, 11 items show "11" and the icons of
     * the first 8, which are the newest because new items go to the front.
     */
    private void showCleanNotification(List<NotificationItem> items) {
        cancelCleanSubscription();
        if (items == null || items.isEmpty()) {
            return;
        }
        cleanSubscription = Observable.just(items)
                .map(notificationItems -> {
                    RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_clean_apps);
                    remoteViews.setOnClickPendingIntent(R.id.btn_clear, createCleanAllIntent());
                    remoteViews.setTextViewText(R.id.tv_num, String.valueOf(items.size()));
                    remoteViews.removeAllViews(R.id.ly_icon_container);

                    int maxIconNum = 8;
                    int number = Math.min(items.size(), maxIconNum);
                    PackageManager pm = getPackageManager();
                    for (int i = 0; i < number; i++) {
                        NotificationItem item = items.get(i);
                        RemoteViews iconView = null;
                        try {
                            iconView = new RemoteViews(getPackageName(), R.layout.notification_app_icon);
                            // The app icon is drawn into a bitmap at its intrinsic size, because
                            // RemoteViews are given a bitmap rather than a Drawable.
                            Drawable drawable = pm.getApplicationIcon(item.getPackageName());
                            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                            iconView.setImageViewBitmap(R.id.img_app_icon, bitmap);
                        } catch (Exception e) {
                            // After a failure the icon slot is still added, without an image.
                            e.printStackTrace();
                            DebugLog.logE("zzz", "error icon = " + item.getPackageName());
                        }
                        remoteViews.addView(R.id.ly_icon_container, iconView);
                    }

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);

                    builder.setSmallIcon(R.drawable.ic_quiet_notification_statusbar)
                            .setCustomContentView(remoteViews)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setContentIntent(createContentIntent())
                            .setSound(null)
                            .setVibrate(null)
                            .setAutoCancel(false);
                    Notification notification = builder.build();
                    // FLAG_NO_CLEAR keeps the summary in place when the user clears all
                    // notifications from the shade.
                    notification.flags |= Notification.FLAG_NO_CLEAR;
                    return notification;
                })
                .compose(SchedulerTransformers.computationToMain())
                .subscribe((Consumer<Notification>) notification ->
                        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, notification));
    }


    /**
     * Also removes the posted summary, so both switching off and each redraw start from no
     * summary.
     */
    private void cancelCleanSubscription() {
        if (cleanSubscription != null && !cleanSubscription.isDisposed()) {
            cleanSubscription.dispose();
        }
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
    }


    /**
     * Tapping the summary opens NotificationCleanActivity, marked as coming from the notification.
     */
    private PendingIntent createContentIntent() {
        Intent intent = new Intent(this, NotificationCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_FROM_NOTIFICATION", true);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Sends ACTION_CLEAN_ALL back to this service, where handleIntent deals with it.
     */
    private PendingIntent createCleanAllIntent() {
        Intent intent = new Intent(this, AppNotificationListenerService.class);
        intent.setAction(ACTION_CLEAN_ALL);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts without an intent or action do nothing here. ACTION_CLEAN_ALL opens
     * NotificationCleanActivity with the flag to clear at once, then collapses the status bar.
     */
    private void handleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_CLEAN_ALL:
                try {
                    Intent cleanIntent = new Intent(this, NotificationCleanActivity.class);
                    cleanIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    cleanIntent.putExtra("KEY_INTENT_CLEAR_IMMEDIATELY", true);
                    cleanIntent.putExtra("KEY_FROM_NOTIFICATION", true);
                    startActivity(cleanIntent);
                    NotificationService.collapseStatusBar(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The observers are bound to this service's lifecycle, so their callbacks stop once it is
     * destroyed. On O and later the channel is created first, so the summary has a channel to post
     * to.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        AppListStore.getInstance().getItems().observe(this, items -> {
            notifications = items;
            showCleanNotification(items);
        });
        AppSettings.getInstance().liveStates.getCleanSwitch().observe(this, isCleanOn -> {
            enabled.set(isCleanOn);
            // Switching off takes down the summary and any build still in progress.
            if (!isCleanOn) {
                cancelCleanSubscription();
            }
        });
        AppSettings.getInstance().liveStates.getCleanApps().observe(this, appPackages -> allowedPackages = appPackages);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
