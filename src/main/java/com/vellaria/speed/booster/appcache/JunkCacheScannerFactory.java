/*
 * Dagger factory that builds FileScanUseCase. It either pulls the App, TaskExecutor and
 * SchedulerProvider from providers or takes them directly.
 */
package com.vellaria.speed.booster.appcache;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.scheduler.SchedulerProvider;
import com.vellaria.speed.booster.scheduler.TaskExecutor;

import javax.inject.Provider;

public final class JunkCacheScannerFactory implements Factory<FileScanUseCase> {
    private final Provider<App> appProvider;
    /**
     * Despite its name, this provider supplies the TaskExecutor, which is the second constructor
     * argument.
     */
    private final Provider<TaskExecutor> settingsProvider;
    private final Provider<SchedulerProvider> schedulerProvider;

    public JunkCacheScannerFactory(Provider<App> appProvider, Provider<TaskExecutor> settingsProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.appProvider = appProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public FileScanUseCase get() {
        // Each get() reads all three providers again and builds a new FileScanUseCase, so callers
        // never share an instance through this factory.
        return provideInstance(this.appProvider, this.settingsProvider, this.schedulerProvider);
    }

    public static JunkCacheScannerFactory createFactory(Provider<App> appProvider, Provider<TaskExecutor> settingsProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new JunkCacheScannerFactory(appProvider, settingsProvider, schedulerProvider);
    }

    public static FileScanUseCase provideInstance(Provider<App> appProvider, Provider<TaskExecutor> settingsProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new FileScanUseCase(appProvider.get(), settingsProvider.get(), schedulerProvider.get());
    }

    /**
     * Skips the providers for callers that already hold the dependencies, such as tests or
     * hand-written wiring.
     */
    public static FileScanUseCase newInstance(App app, TaskExecutor taskExecutor, SchedulerProvider schedulerProvider) {
        return new FileScanUseCase(app, taskExecutor, schedulerProvider);
    }
}
