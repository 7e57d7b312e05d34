/*
 * Builds GameBoxViewModel for injection. The constructor stores six providers, and get resolves
 * one value from each and passes them in this order: application, executor, filtered app loader,
 * app list loader, usage loader, settings store. Every get call constructs a new view model and
 * asks each provider again. The static helpers offer the same construction from providers or from
 * ready values.
 */
package com.vellaria.speed.booster.ui.gamebox;

import dagger.internal.Factory;

import com.vellaria.speed.booster.App;
import com.vellaria.speed.booster.appcache.AppListLoader;
import com.vellaria.speed.booster.appcache.AppUsageLoader;
import com.vellaria.speed.booster.appcache.FilteredAppListLoader;
import com.vellaria.speed.booster.scheduler.TaskExecutor;
import com.vellaria.speed.booster.util.AppInfoStore;

import javax.inject.Provider;

public final class GameBoxViewModel_Factory implements Factory<GameBoxViewModel> {
  /**
   * Supplies the App instance passed as the first constructor argument.
   */
  private final Provider<App> viewModelProvider;

  private final Provider<TaskExecutor> executorProvider;

  /**
   * Supplies the FilteredAppListLoader that loadGames runs.
   */
  private final Provider<FilteredAppListLoader> repositoryProvider;

  /**
   * Supplies the AppListLoader that loadMostUsedGame runs.
   */
  private final Provider<AppListLoader> usageRepositoryProvider;

  /**
   * Supplies the AppUsageLoader that loadLongestUsedGame runs.
   */
  private final Provider<AppUsageLoader> usageStatsRepositoryProvider;

  private final Provider<AppInfoStore> settingsStoreProvider;

  public GameBoxViewModel_Factory(Provider<App> viewModelProvider,
      Provider<TaskExecutor> executorProvider, Provider<FilteredAppListLoader> repositoryProvider,
      Provider<AppListLoader> usageRepositoryProvider,
      Provider<AppUsageLoader> usageStatsRepositoryProvider,
      Provider<AppInfoStore> settingsStoreProvider) {
    this.viewModelProvider = viewModelProvider;
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.usageRepositoryProvider = usageRepositoryProvider;
    this.usageStatsRepositoryProvider = usageStatsRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public GameBoxViewModel get() {
    return provideGameBoxViewModel(viewModelProvider, executorProvider, repositoryProvider, usageRepositoryProvider, usageStatsRepositoryProvider, settingsStoreProvider);
  }

  /**
   * Same as the constructor: it only stores the providers, and nothing is resolved until get.
   */
  public static GameBoxViewModel_Factory create(Provider<App> viewModelProvider,
       Provider<TaskExecutor> executorProvider,
       Provider<FilteredAppListLoader> repositoryProvider,
       Provider<AppListLoader> usageRepositoryProvider,
       Provider<AppUsageLoader> usageStatsRepositoryProvider,
       Provider<AppInfoStore> settingsStoreProvider) {
    return new GameBoxViewModel_Factory(viewModelProvider, executorProvider, repositoryProvider, usageRepositoryProvider, usageStatsRepositoryProvider, settingsStoreProvider);
  }

  /**
   * Resolves every provider once, in argument order, and constructs the view model from the
   * results.
   */
  public static GameBoxViewModel provideGameBoxViewModel(Provider<App> viewModelProvider,
       Provider<TaskExecutor> executorProvider, Provider<FilteredAppListLoader> repositoryProvider,
       Provider<AppListLoader> usageRepositoryProvider,
       Provider<AppUsageLoader> usageStatsRepositoryProvider,
       Provider<AppInfoStore> settingsStoreProvider) {
    return new GameBoxViewModel(viewModelProvider.get(), executorProvider.get(), repositoryProvider.get(), usageRepositoryProvider.get(), usageStatsRepositoryProvider.get(), settingsStoreProvider.get());
  }

  /**
   * Constructs directly from ready values, with no providers involved.
   */
  public static GameBoxViewModel newInstance(App viewModel, TaskExecutor executor,
      FilteredAppListLoader repository, AppListLoader usageRepository,
      AppUsageLoader usageStatsRepository, AppInfoStore settingsStore) {
    return new GameBoxViewModel(viewModel, executor, repository, usageRepository, usageStatsRepository, settingsStore);
  }
}
