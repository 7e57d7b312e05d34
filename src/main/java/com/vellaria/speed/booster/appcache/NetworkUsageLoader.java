package com.vellaria.speed.booster.appcache;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.model.SortableAppItem;
import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Emits one SortableAppItem per installed app for the network usage screen: the package as path,
 * the label as title, and the ApplicationInfo so the item knows its uid.
 */
public class NetworkUsageLoader extends AsyncLoader<SortableAppItem, Void> {

    private final App app;

    @Inject
    public NetworkUsageLoader(App app, TaskExecutor scheduler, SchedulerProvider mainScheduler) {
        super(scheduler, mainScheduler);
        this.app = app;
    }

    /**
     * The installed app list is read when this method runs, on the caller's thread, not on
     * subscription; only labels load per item as the stream runs.
     */
    @Override
    Observable<SortableAppItem> createObservable(Void aVoid) {
        final PackageManager pm = app.getPackageManager();
        // Flag 0 requests no extra metadata.
        return Observable.fromIterable(pm.getInstalledApplications(0))
                .map((ApplicationInfo info) -> {
                    // loadLabel falls back to the package name when the app has no label.
                    SortableAppItem item = new SortableAppItem(info.packageName, info.loadLabel(pm).toString());
                    item.setAppInfo(info);
                    return item;
                });
    }
}
