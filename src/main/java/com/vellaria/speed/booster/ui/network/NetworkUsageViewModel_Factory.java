/*
 * Dagger factory for NetworkUsageViewModel that builds each instance from the App and
 * NetworkUsageLoader providers.
 */
package com.vellaria.speed.booster.ui.network;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.NetworkUsageLoader;

import javax.inject.Provider;

public final class NetworkUsageViewModel_Factory implements Factory<NetworkUsageViewModel> {
  private final Provider<App> appProvider;

  private final Provider<NetworkUsageLoader> loaderProvider;

  public NetworkUsageViewModel_Factory(Provider<App> appProvider,
      Provider<NetworkUsageLoader> loaderProvider) {
    this.appProvider = appProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public NetworkUsageViewModel get() {
    // Pulls fresh values from both providers on every call, so provider scoping decides whether
    // instances share a loader.
    return provideInstance(appProvider, loaderProvider);
  }

  public static NetworkUsageViewModel_Factory create(
      Provider<App> appProvider, Provider<NetworkUsageLoader> loaderProvider) {
    return new NetworkUsageViewModel_Factory(appProvider, loaderProvider);
  }

  public static NetworkUsageViewModel provideInstance(
      Provider<App> appProvider, Provider<NetworkUsageLoader> loaderProvider) {
    return new NetworkUsageViewModel(appProvider.get(), loaderProvider.get());
  }

  /**
   * Takes ready values and skips the providers entirely.
   */
  public static NetworkUsageViewModel newInstance(App app, NetworkUsageLoader loader) {
    return new NetworkUsageViewModel(app, loader);
  }
}
