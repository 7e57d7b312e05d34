/*
 * Dagger factory that builds JunkFileScanner from providers for App, AppInfoStore, TaskExecutor
 * and SchedulerProvider. Every get() call produces a new scanner.
 */
package com.vellaria.speed.booster.appcache;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;
import com.vellaria.speed.booster.util.AppInfoStore;

import javax.inject.Provider;

public final class JunkFileScannerFactory implements Factory<JunkFileScanner> {
    private final Provider<App> appProvider;
    private final Provider<AppInfoStore> settingsProvider;
    /**
     * The field names do not match their types: schedulerProvider supplies the TaskExecutor, and
     * analyticsProvider supplies the SchedulerProvider.
     */
    private final Provider<TaskExecutor> schedulerProvider;
    private final Provider<SchedulerProvider> analyticsProvider;

    public JunkFileScannerFactory(Provider<App> appProvider, Provider<AppInfoStore> settingsProvider, Provider<TaskExecutor> schedulerProvider, Provider<SchedulerProvider> analyticsProvider) {
        this.appProvider = appProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public JunkFileScanner get() {
        return provideInstance(this.appProvider, this.settingsProvider, this.schedulerProvider, this.analyticsProvider);
    }

    public static JunkFileScannerFactory createFactory(Provider<App> appProvider, Provider<AppInfoStore> settingsProvider, Provider<TaskExecutor> schedulerProvider, Provider<SchedulerProvider> analyticsProvider) {
        return new JunkFileScannerFactory(appProvider, settingsProvider, schedulerProvider, analyticsProvider);
    }

    public static JunkFileScanner provideInstance(Provider<App> appProvider, Provider<AppInfoStore> settingsProvider, Provider<TaskExecutor> schedulerProvider, Provider<SchedulerProvider> analyticsProvider) {
        // The arguments are passed by position in the constructor's order (app, settings,
        // executor, scheduler), so swapping two providers of the same type would not be caught at
        // compile time.
        return new JunkFileScanner(appProvider.get(), settingsProvider.get(), schedulerProvider.get(), analyticsProvider.get());
    }

    /**
     * Builds a scanner straight from ready objects, without reading any providers.
     */
    public static JunkFileScanner newInstance(App app, AppInfoStore settings, TaskExecutor schedulerProvider, SchedulerProvider analyticsProvider) {
        return new JunkFileScanner(app, settings, schedulerProvider, analyticsProvider);
    }
}
