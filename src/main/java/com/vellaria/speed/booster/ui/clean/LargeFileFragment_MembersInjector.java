/*
 * Sets the viewModelFactory field of a LargeFileListFragment: injectMembers takes a value from the
 * provider at call time and assigns it through the static injectViewModelFactory, which can also
 * be called by itself.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeFileFragment_MembersInjector
    implements MembersInjector<LargeFileListFragment> {

  private final Provider<ViewModelProvider.Factory>
      viewModelFactoryProvider;

  public LargeFileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LargeFileListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LargeFileFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LargeFileListFragment instance) {
      // A new value is fetched on each call, replacing any factory already set.
      injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      LargeFileListFragment instance, ViewModelProvider.Factory viewModelFactory) {
      instance.viewModelFactory = viewModelFactory;
  }
}
