/*
 * Dagger members injector that copies a ViewModelProvider.Factory from its provider into
 * NotificationAppsFragment's viewModelFactory field.
 */
package com.vellaria.speed.booster.ui.notificationclean;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationAppsFragment_MembersInjector
    implements MembersInjector<NotificationAppsFragment> {
  private final Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationAppsFragment_MembersInjector(
      Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationAppsFragment> create(
      Provider<androidx.lifecycle.ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationAppsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationAppsFragment instance) {
    // Reads the provider on every injection, so each fragment gets whatever the provider supplies
    // at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      NotificationAppsFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
