/*
 * Dagger factory for NotificationAppsViewModel that pulls the App, InstalledAppsTask and
 * AppSettings providers each time an instance is requested.
 */
package com.vellaria.speed.booster.ui.notificationclean;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.InstalledAppsTask;
import com.vellaria.speed.booster.prefs.AppSettings;

import javax.inject.Provider;

public final class NotificationAppsViewModel_Factory implements Factory<NotificationAppsViewModel> {
  private final Provider<App> appProvider;

  private final Provider<InstalledAppsTask> repositoryProvider;

  /**
   * Supplies the AppSettings instance the ViewModel keeps in its cleaner field.
   */
  private final Provider<AppSettings> cleanerProvider;

  public NotificationAppsViewModel_Factory(Provider<App> appProvider,
      Provider<InstalledAppsTask> repositoryProvider,
      Provider<AppSettings> cleanerProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
    this.cleanerProvider = cleanerProvider;
  }

  @Override
  public NotificationAppsViewModel get() {
    // Delegates to provideInstance so get and the static path build instances the same way.
    return provideInstance(appProvider, repositoryProvider, cleanerProvider);
  }

  public static NotificationAppsViewModel_Factory create(
      Provider<App> appProvider,
      Provider<InstalledAppsTask> repositoryProvider,
      Provider<AppSettings> cleanerProvider) {
    return new NotificationAppsViewModel_Factory(appProvider, repositoryProvider, cleanerProvider);
  }

  public static NotificationAppsViewModel provideInstance(
      Provider<App> appProvider,
      Provider<InstalledAppsTask> repositoryProvider,
      Provider<AppSettings> cleanerProvider) {
    // Argument order must match the constructor: application, then repository, then settings.
    return new NotificationAppsViewModel(appProvider.get(), repositoryProvider.get(), cleanerProvider.get());
  }

  public static NotificationAppsViewModel newInstance(
      App app, InstalledAppsTask repository, AppSettings appSettings) {
    // Builds directly from ready values, skipping the providers.
    return new NotificationAppsViewModel(app, repository, appSettings);
  }
}
