/*
 * Injects FirebaseIDService's settings and pushTokenController fields by assigning each one
 * directly from its provider, so both fields must be visible within this package; create() builds
 * the injector from the two providers.
 */
package com.pribevel.corasproject.service;

import com.pribevel.corasproject.controller.pushtoken.PushTokenController;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of FirebaseIDService from the component's providers.
 */
public final class FirebaseIDService_MembersInjector implements MembersInjector<FirebaseIDService> {
  private final Provider<Settings> settingsProvider;

  private final Provider<PushTokenController> pushTokenControllerProvider;

  public FirebaseIDService_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<PushTokenController> pushTokenControllerProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert pushTokenControllerProvider != null;
    this.pushTokenControllerProvider = pushTokenControllerProvider;
  }

  public static MembersInjector<FirebaseIDService> create(
      Provider<Settings> settingsProvider,
      Provider<PushTokenController> pushTokenControllerProvider) {
    return new FirebaseIDService_MembersInjector(settingsProvider, pushTokenControllerProvider);
  }

  @Override
  public void injectMembers(FirebaseIDService instance) {
    // A null target is rejected up front, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Settings is assigned before the push token controller, and each injectMembers call asks both
    // providers again, so an unscoped binding yields fresh objects per injection.
    instance.settings = settingsProvider.get();
    instance.pushTokenController = pushTokenControllerProvider.get();
  }
}
