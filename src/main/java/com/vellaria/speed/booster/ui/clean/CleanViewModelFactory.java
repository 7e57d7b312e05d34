/*
 * Builds CleanViewModel instances from an App, an InstalledAppScanUseCase and a FileScanUseCase.
 * get() pulls one value from each of the three providers and passes them, in that order, to the
 * constructor through provideInstance; newInstance does the same with values already in hand. Each
 * call yields a new CleanViewModel, so any reuse has to come from the caller.
 */
package com.vellaria.speed.booster.ui.clean;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.FileScanUseCase;
import com.vellaria.speed.booster.appcache.InstalledAppScanUseCase;

import javax.inject.Provider;

public final class CleanViewModelFactory implements Factory<CleanViewModel> {
    private final Provider<App> appProvider;
    private final Provider<InstalledAppScanUseCase> cleanServiceProvider;
    private final Provider<FileScanUseCase> storageServiceProvider;

    public CleanViewModelFactory(
            Provider<App> appProvider,
            Provider<InstalledAppScanUseCase> cleanServiceProvider,
            Provider<FileScanUseCase> storageServiceProvider) {
        this.appProvider = appProvider;
        this.cleanServiceProvider = cleanServiceProvider;
        this.storageServiceProvider = storageServiceProvider;
    }

    public static CleanViewModelFactory create(
            Provider<App> appProvider,
            Provider<InstalledAppScanUseCase> cleanServiceProvider,
            Provider<FileScanUseCase> storageServiceProvider) {
        return new CleanViewModelFactory(appProvider, cleanServiceProvider, storageServiceProvider);
    }

    @Override
    public CleanViewModel get() {
        // All three providers are asked for values on every call; whether the view models then
        // share those objects depends on the providers.
        return provideInstance(appProvider, cleanServiceProvider, storageServiceProvider);
    }

    public static CleanViewModel provideInstance(
            Provider<App> appProvider,
            Provider<InstalledAppScanUseCase> cleanServiceProvider,
            Provider<FileScanUseCase> storageServiceProvider) {
        return new CleanViewModel(
                appProvider.get(), cleanServiceProvider.get(), storageServiceProvider.get());
    }

    public static CleanViewModel newInstance(
            App app,
            InstalledAppScanUseCase cleanService,
            FileScanUseCase storageService) {
        return new CleanViewModel(app, cleanService, storageService);
    }
}
