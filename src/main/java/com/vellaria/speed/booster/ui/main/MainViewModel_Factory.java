/*
 * Builds HomeViewModel for dependency injection. The constructor and create only store four
 * providers, and nothing is resolved until get. Each get takes one value from each provider at
 * that moment and passes them to the HomeViewModel constructor, so each call builds a new view
 * model. The values go in this order: app, settings, installed-app scanner and residue scanner.
 */
package com.vellaria.speed.booster.ui.main;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.FileScanUseCase;
import com.vellaria.speed.booster.appcache.InstalledAppScanUseCase;
import com.vellaria.speed.booster.prefs.AppSettings;

import javax.inject.Provider;

public final  class MainViewModel_Factory implements Factory<HomeViewModel> {
    /**
     * Despite its name, activityProvider supplies AppSettings. scannerProvider supplies the
     * installed-app scanner and residueProvider the file scanner.
     */
    private final Provider<App> appProvider;
    private final Provider<AppSettings> activityProvider;
    private final Provider<InstalledAppScanUseCase> scannerProvider;
    private final Provider<FileScanUseCase> residueProvider;

    public MainViewModel_Factory(Provider<App> appProvider, Provider<AppSettings> activityProvider,
                                 Provider<InstalledAppScanUseCase> scannerProvider,
                                 Provider<FileScanUseCase> residueProvider) {
        this.appProvider = appProvider;
        this.activityProvider = activityProvider;
        this.scannerProvider = scannerProvider;
        this.residueProvider = residueProvider;
    }

    @Override
    public HomeViewModel get() {
        return createFromProviders(appProvider,  activityProvider,
                scannerProvider,
                residueProvider);
    }

    public static MainViewModel_Factory create(Provider<App> appProvider,
                                               Provider<AppSettings> activityProvider,
                                               Provider<InstalledAppScanUseCase> scannerProvider,
                                               Provider<FileScanUseCase> residueProvider){
        return new MainViewModel_Factory(appProvider,  activityProvider, scannerProvider, residueProvider);
    }

    public static HomeViewModel newInstance(App context, AppSettings featureRepository,
                                            InstalledAppScanUseCase junkScanner,
                                            FileScanUseCase residueScanner){
        // Each argument has a different type, so a wrong order here would not compile.
        return new HomeViewModel(context,featureRepository, junkScanner,residueScanner);
    }

    public static HomeViewModel createFromProviders(Provider<App> appProvider,
                                                    Provider<AppSettings> activityProvider,
                                                    Provider<InstalledAppScanUseCase> scannerProvider,
                                                    Provider<FileScanUseCase> residueProvider){
        // Each provider's get runs once per view model, in argument order.
        return newInstance(appProvider.get(), activityProvider.get(),
                scannerProvider.get(),  residueProvider.get());
    }


}
