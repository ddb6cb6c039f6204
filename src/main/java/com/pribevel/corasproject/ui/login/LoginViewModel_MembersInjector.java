/*
 * Fills LoginViewModel's authenticationController from one provider, with create() as the static
 * way to build the injector; the field is written directly from here, so it must not be private.
 */
package com.pribevel.corasproject.ui.login;

import com.pribevel.corasproject.controller.authentication.AuthenticationController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of LoginViewModel from the component's providers.
 */
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<AuthenticationController> authenticationControllerProvider;

  public LoginViewModel_MembersInjector(
      Provider<AuthenticationController> authenticationControllerProvider) {
    assert authenticationControllerProvider != null;
    this.authenticationControllerProvider = authenticationControllerProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<AuthenticationController> authenticationControllerProvider) {
    return new LoginViewModel_MembersInjector(authenticationControllerProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Null targets throw NullPointerException here, before the provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() per injection; the scope of the controller binding decides whether view models
    // share one controller.
    instance.authenticationController = authenticationControllerProvider.get();
  }
}
