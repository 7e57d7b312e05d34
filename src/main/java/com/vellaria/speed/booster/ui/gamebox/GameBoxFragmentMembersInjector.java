/*
 * Supplies GameBoxFragment's injected factory. create wraps a provider, and injectMembers asks
 * that provider for a ViewModelProvider.Factory on each call and hands it to
 * injectViewModelFactory, which assigns the fragment's field directly. That field is
 * package-private and this class shares its package, which is what allows the assignment.
 * Injection has to happen before onActivityCreated reads the field.
 */
package com.vellaria.speed.booster.ui.gamebox;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameBoxFragmentMembersInjector implements MembersInjector<GameBoxFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GameBoxFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GameBoxFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GameBoxFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameBoxFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GameBoxFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
