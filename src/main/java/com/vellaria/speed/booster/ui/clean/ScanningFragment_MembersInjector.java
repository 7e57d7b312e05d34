/*
 * Sets the viewModelFactory field of a CleanFragment: injectMembers takes one value from the
 * provider when called and assigns it through the static injectViewModelFactory.
 */
package com.vellaria.speed.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanningFragment_MembersInjector implements MembersInjector<CleanFragment> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;


  public ScanningFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider
      ) {

    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider
     ) {
    return new ScanningFragment_MembersInjector(
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanFragment instance) {

    injectViewModelFactory(instance, viewModelFactoryProvider.get());

  }

  public static void injectViewModelFactory(
      CleanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Writes the package-private field directly; CleanFragment reads it in bindViewModel, so this
    // must run before onActivityCreated.
    instance.viewModelFactory = viewModelFactory;
  }
}
