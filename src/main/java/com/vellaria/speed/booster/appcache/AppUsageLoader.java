/*
 * Builds one AppCleanStats for each InstalledApp and emits the whole result as a single list. When
 * usage-stats access is granted, each entry gets the last-used time from UsageStatsManager.
 * Without that access, each entry gets a 1/0 flag marking whether it is the last launcher saved in
 * AppSettings.GameBoostStore. In both branches the cleaned-bytes field is filled from
 * AppInfoStore.getLauncherTime.
 */
package com.vellaria.speed.booster.appcache;

import androidx.core.util.ObjectsCompat;

import android.annotation.SuppressLint;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.AppCleanStats;
import com.vellaria.speed.booster.model.InstalledApp;
import com.vellaria.speed.booster.prefs.AppSettings;
import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;
import com.vellaria.speed.booster.util.AppInfoStore;
import com.vellaria.speed.booster.util.PermissionUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppUsageLoader extends AsyncLoader<List<AppCleanStats>, List<InstalledApp>>{

    private App app;
    private AppInfoStore settings;


    @Inject
    AppUsageLoader(App app, AppInfoStore settings,
                   TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        super(taskExecutor, schedulerProvider);
        this.app = app;
        this.settings = settings;
    }

    @Override
    @SuppressLint("NewApi")
    Observable<List<AppCleanStats>> createObservable(List<InstalledApp> apps) {
        // The permission is checked once when the Observable is built, so a grant made while it is
        // running does not switch branches.
        if(PermissionUtils.hasUsageStatsAccess(app)) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
            return Observable.fromIterable(apps)
                    .map(installedApp -> {
                        AppCleanStats appUsage = new AppCleanStats(installedApp);

                        // The window is [now + 3000 − 172,800,000, now + 3000] ms, which is two
                        // days ending three seconds ahead. The query runs once for every app in
                        // the list, not once for the whole list.
                        Map<String, UsageStats> stats = usageStatsManager.queryAndAggregateUsageStats(System.currentTimeMillis() + 3000 -
                                TimeUnit.DAYS.toMillis(2), System.currentTimeMillis() + 3000);
                        // The aggregated map is keyed by package name, so getPath() must hold the
                        // package name for the lookup to hit. A miss leaves the pending value
                        // unset.
                        UsageStats us =  stats.get(installedApp.getPath());

                        // The launcher time from AppInfoStore is stored whether or not usage stats
                        // exist for the app.
                        appUsage.setCleanedBytes( this.settings.getLauncherTime(installedApp.getPath()));

                        if(us != null) {
                            appUsage.setPendingBytes(us.getLastTimeUsed());
                        }
                        return appUsage;
                        }
            )
                    .toList()
                    .toObservable();

        } else {

                // The saved launcher is read once and shared by every app in the mapping below.
                String lastLauncher = AppSettings.GameBoostStore.getLatestLauncher(app);

                return Observable.fromIterable(apps)
                        .map(
                                installedApp -> {
                                    // ObjectsCompat.equals treats two nulls as equal, so an app
                                    // with a null path matches when no launcher has been saved.
                                    boolean isGamePkg = ObjectsCompat.equals(installedApp.getPath(), lastLauncher);

                                    long accessTime = this.settings.getLauncherTime(installedApp.getPath());
                                    AppCleanStats appUsage = new AppCleanStats(installedApp);
                                    appUsage.setCleanedBytes(accessTime);
                                    // The pending field is reused here as a flag: 1 for the saved
                                    // launcher and 0 for every other app.
                                    appUsage.setPendingBytes(isGamePkg ? 1 : 0);
                                    return appUsage;
                                }
                        )
                        .toList()
                        .toObservable();

        }

    }
}
