/*
 * Turns the stream of launcher apps from LauncherAppsLoader into a single List<AppItem>; loadApps
 * passes the caller's observer to AsyncLoader's execute, with null as its Void params.
 */
package com.vellaria.speed.booster.appcache;

import com.vellaria.speed.booster.model.AppItem;
import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

import java.util.List;

/**
 * The launcher apps of LauncherAppsLoader gathered into one list, delivered on the main thread.
 */
public class AppListRepository extends AsyncLoader<List<AppItem>, Void> {

    private final LauncherAppsLoader launcherAppsLoader;

    @Inject
    public AppListRepository(TaskExecutor scheduler, SchedulerProvider mainScheduler, LauncherAppsLoader launcherAppsLoader) {
        super(scheduler, mainScheduler);
        this.launcherAppsLoader = launcherAppsLoader;
    }

    public void loadApps(DisposableObserver<List<AppItem>> observer, Void params) {
        execute(observer, params);
    }

    @Override
    Observable<List<AppItem>> createObservable(Void params) {
        // toList waits for the loader to complete and then emits every item at once, so the
        // observer sees one onNext; when there are no apps it gets an empty list.
        return launcherAppsLoader.createObservable(params).toList().toObservable();
    }
}
