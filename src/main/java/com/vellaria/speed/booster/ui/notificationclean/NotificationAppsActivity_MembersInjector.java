/*
 * Dagger members injector that copies a DispatchingAndroidInjector from its provider into
 * NotificationAppsActivity's fragmentInjector field.
 */
package com.vellaria.speed.booster.ui.notificationclean;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NotificationAppsActivity_MembersInjector
    implements MembersInjector<NotificationAppsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public NotificationAppsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<NotificationAppsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new NotificationAppsActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(NotificationAppsActivity instance) {
    // Reads the provider on every injection rather than caching its value.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      NotificationAppsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
