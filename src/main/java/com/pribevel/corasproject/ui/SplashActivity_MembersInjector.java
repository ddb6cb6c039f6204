/*
 * Assigns SplashActivity's settings field from the Settings provider held since construction; the
 * field stays null until injectMembers runs.
 */
package com.pribevel.corasproject.ui;

import com.pribevel.corasproject.util.settings.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of SplashActivity from the component's providers.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Settings> settingsProvider;

  public SplashActivity_MembersInjector(Provider<Settings> settingsProvider) {
    // This assert is active only with assertions enabled; without them, a null provider is stored
    // and leads to a NullPointerException when injectMembers calls get().
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Settings> settingsProvider) {
    return new SplashActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
  }
}
