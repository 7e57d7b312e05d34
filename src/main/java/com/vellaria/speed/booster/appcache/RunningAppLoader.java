/*
 * Custom Observable that emits a single list of running apps, grouped by package, and then
 * completes. The source depends on the OS level: usage stats on O and above, running services on
 * N, and the process list from ProcessManager below N. The work runs synchronously inside
 * subscribeActual on the subscribing thread. The three sources share findProcessByPackage, which
 * merges entries for the same package into one RunningAppEntity.
 */
package com.vellaria.speed.booster.appcache;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.vellaria.speed.booster.process.RunningAppEntity;
import com.vellaria.speed.booster.util.AndroidVersionUtils;
import com.vellaria.speed.booster.util.PermissionUtils;
import com.vellaria.speed.booster.util.ProcessManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RunningAppLoader extends Observable<List<RunningAppEntity>> {

    /**
     * Set by the disposable handed to the observer, and read only once, before the work starts.
     */
    private boolean cancelled = false;
    private Context context;


    RunningAppLoader(Context context) {
        // The application context is stored so that the loader does not hold a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }


    private List<RunningAppEntity> getRunningProcesses() {
        List<ProcessManager.Process> procList = ProcessManager.getProcessList();

        List<RunningAppEntity> runApps = new ArrayList<>();
        RunningAppEntity p;

        for(ProcessManager.Process proc : procList) {

                // Lookup is a linear search, so building the list costs O(n²) in processes. The
                // uid of a package comes from the first process seen for it.
                p = findProcessByPackage(runApps, proc.getPackageName());
                if(p == null) {
                    p = new RunningAppEntity(proc.uid, proc.getPackageName());
                    runApps.add(p);
                }

                p.addProcess(proc.pid, proc.getPackageName());

        }

        return runApps;
    }

    private List<RunningAppEntity> getRunningServices() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. Services of one package are merged
        // into one entity, with one process entry per service.
        List<ActivityManager.RunningServiceInfo> procList = am.getRunningServices(Integer.MAX_VALUE);

        List<RunningAppEntity> runApps = new ArrayList<>();
        RunningAppEntity p;

        for(ActivityManager.RunningServiceInfo si : procList) {

            p = findProcessByPackage(runApps, si.service.getPackageName());
            if(p == null) {
                p = new RunningAppEntity(si.uid, si.service.getPackageName());
                runApps.add(p);
            }

            p.addProcess(si.pid, si.service.getPackageName());

        }

        return runApps;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private List<RunningAppEntity> getUsageStatsProcesses() {
        // Without usage-stats access the result is an empty list, not an error.
        if(!PermissionUtils.hasUsageStatsAccess(context)) {
            return Collections.emptyList();
        } else {
            long end = System.currentTimeMillis();
            // The window is end − 1,440,000 ms, and the query uses INTERVAL_DAILY buckets.
            long begin = end - 1000 * 60 * 24;
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
            List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, begin, end);

            List<String> pkgs = new ArrayList<>();
            String pkgName;
            for(UsageStats us : stats) {
                pkgName = us.getPackageName();
                if(pkgName != null && !pkgs.contains(pkgName)) {
                    // Packages marked inactive are dropped. Because they are never added to pkgs,
                    // a later stats entry for the same package checks it again.
                    if(usageStatsManager.isAppInactive(pkgName)){
                        continue;
                    }
                    pkgs.add(pkgName);
                }
            }

            List<RunningAppEntity> runningApps = new ArrayList<>();
            for(String pkg : pkgs) {
                // These entities start with uid 0 and no processes. The loop below attaches pids
                // only to packages that have a live process.
                runningApps.add(new RunningAppEntity(0, pkg));
            }
            // The pids of their running processes let RunningAppsTask read each app's memory.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                for (String pkg : info.pkgList) {
                    RunningAppEntity p = findProcessByPackage(runningApps, pkg);
                    if (p != null) {
                        p.addProcess(info.pid, info.processName);
                    }
                }
            }
            return runningApps;
        }
    }

    @Override
    protected void subscribeActual(Observer<? super List<RunningAppEntity>> observer) {
        // MainThreadDisposable runs onDispose on the main thread, so the flag is set there while
        // the work may be running on another thread.
        observer.onSubscribe(new MainThreadDisposable() {

            @Override
            protected void onDispose() {
                cancelled = true;
            }
        });
        // Disposal after this check does not stop the query, but onSubscribe is always delivered
        // first.
        if(!cancelled) {
            if(AndroidVersionUtils.isSdkAtLeast(Build.VERSION_CODES.O)) {
                observer.onNext(getUsageStatsProcesses());
            } else if (AndroidVersionUtils.isSdkAtLeast(Build.VERSION_CODES.N)) {
                observer.onNext(getRunningServices());
            } else { //use Process API
                observer.onNext(getRunningProcesses());
            }
            observer.onComplete();
        }
    }

    @Nullable
    private RunningAppEntity findProcessByPackage(List<RunningAppEntity> procList, String pkgName) {
        for(RunningAppEntity p : procList) {
            if(p.getPackageName().equals(pkgName)) {
                return p;
            }
        }
        return null;
    }


}
