/*
 * Gives MainActivity its settings and authenticationController by direct field assignment from two
 * providers passed in through the constructor or create(); both fields stay null until
 * injectMembers runs.
 */
package com.pribevel.corasproject.ui;

import com.pribevel.corasproject.controller.authentication.AuthenticationController;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of MainActivity from the component's providers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<AuthenticationController> authenticationControllerProvider;

  public MainActivity_MembersInjector(
      Provider<Settings> settingsProvider,
      Provider<AuthenticationController> authenticationControllerProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert authenticationControllerProvider != null;
    this.authenticationControllerProvider = authenticationControllerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Settings> settingsProvider,
      Provider<AuthenticationController> authenticationControllerProvider) {
    return new MainActivity_MembersInjector(settingsProvider, authenticationControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Null is refused with a NullPointerException before any field is written, so this failure
    // leaves no partial state behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment order is settings, then the authentication controller; if the second provider
    // throws, settings is already set on the activity.
    instance.settings = settingsProvider.get();
    instance.authenticationController = authenticationControllerProvider.get();
  }
}
