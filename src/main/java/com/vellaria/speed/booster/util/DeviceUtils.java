package com.vellaria.speed.booster.util;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.melritia.StoreUtils;
import com.vellaria.speed.booster.AppPrefs;
import com.vellaria.speed.booster.model.FileEntryModel;
import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.model.MemoryUsage;

import app.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Device facts read from the system (memory, storage, network, packages) and the actions the
 * screens take on other apps.
 */
public class DeviceUtils {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * The array must not be null. A null value matches a null element.
     */
    public static boolean arrayContains(String[] array, String value) {
        return Arrays.asList(array).contains(value);
    }

    /**
     * Whether the device has the usage access settings screen, where the user lets this app read
     * the usage events (AppLockMainActivity asks for it there; without it only a toast is shown).
     */
    public static boolean hasUsageAccessSettings(Context context) {
        return new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS).resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return StoreUtils.isAppInstalled(context, packageName);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network. A network that is only
        // connecting counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static long getTotalMemory(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    public static long getAvailableMemory(Context context) {
        return getMemoryInfo(context).availMem;
    }

    /**
     * totalMem and availMem are in bytes.
     */
    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    /**
     * The data partition: total and used (total minus what apps may still write) bytes.
     */
    public static MemoryUsage getDataStorageInfo(Context context) {
        long total = StorageUtils.getTotalStorage();
        // For example, 64,000,000,000 total bytes with 10,000,000,000 available gives
        // 54,000,000,000 used.
        return new MemoryUsage(total, total - StorageUtils.getAvailableStorage());
    }

    /**
     * A mounted external storage of its own (not emulated on the data partition), else null.
     */
    public static MemoryUsage getExternalStorageInfo() {
        // Emulated external storage lives on the data partition, which getDataStorageInfo already
        // counts, so it is not reported a second time.
        if (Environment.isExternalStorageEmulated()
                || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Used is total minus the bytes available to apps, as for the data partition.
        return new MemoryUsage(statFs.getTotalBytes(), statFs.getTotalBytes() - statFs.getAvailableBytes());
    }

    public static void killProcesses(Context context, List<String> packageNames) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (String packageName : packageNames) {
            // This requires the KILL_BACKGROUND_PROCESSES permission. Processes in the foreground
            // are left alone.
            manager.killBackgroundProcesses(packageName);
        }
    }

    /**
     * Asks the system to kill the background processes of every installed app but this one.
     */
    public static void killAllBackgroundProcesses(Context context) {
        List<String> packageNames = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // This app is skipped so that its own process is not in the list.
            if (!info.packageName.equals(context.getPackageName())) {
                packageNames.add(info.packageName);
            }
        }
        killProcesses(context, packageNames);
    }

    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // NEW_TASK lets callers pass a non-activity context, such as the application or a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Copies the app's APK to &lt;package&gt;.apk in the backup folder, which the backup list reads.
     */
    public static FileEntryModel backupApp(InstalledApp app) throws IOException {
        File target = new File(AppPrefs.getBackupDirectory(), app.getPath() + ".apk");
        // A null result from writeStreamToFile means the copy failed. It becomes an IOException so
        // callers have one failure path.
        if (FileUtils.writeStreamToFile(target, new FileInputStream(app.getSourceDir())) == null) {
            throw new IOException("Cannot write " + target);
        }
        // Size and time are read from the written file after the copy.
        FileEntryModel backup = new FileEntryModel(app.getTitle(), target.getPath(), null, app.getPath(),
                app.getPackageLabel(), target.length(), target.lastModified());
        backup.setAppInfo(app.getAppInfo());
        return backup;
    }

    /**
     * Returns a float; DimenUtils.dpToPx rounds it to whole pixels.
     */
    public static float dpToPx(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float spToPx(Resources resources, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    public static int getDisplayWidth(Context context) {
        return StoreUtils.getScreenWidth(context);
    }

    /**
     * A short left-right shake of the view.
     */
    public static ObjectAnimator createShakeAnimator(View view) {
        // For example, 8 dp is 16 px at density 2. The swings halve at the end and finish at 0, so
        // the view settles back in place after 400 ms.
        float d = dpToPx(view.getResources(), 8);
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, d, -d, d, -d, d / 2, -d / 2, 0).setDuration(400);
    }
}
