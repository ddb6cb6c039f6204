/*
 * Writes SignupViewModel's authenticationController field from the provider stored at
 * construction; create() forwards to the constructor, and the field is null until injectMembers
 * runs.
 */
package com.pribevel.corasproject.ui.signup;

import com.pribevel.corasproject.controller.authentication.AuthenticationController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of SignupViewModel from the component's providers.
 */
public final class SignupViewModel_MembersInjector implements MembersInjector<SignupViewModel> {
  private final Provider<AuthenticationController> authenticationControllerProvider;

  public SignupViewModel_MembersInjector(
      Provider<AuthenticationController> authenticationControllerProvider) {
    assert authenticationControllerProvider != null;
    this.authenticationControllerProvider = authenticationControllerProvider;
  }

  public static MembersInjector<SignupViewModel> create(
      Provider<AuthenticationController> authenticationControllerProvider) {
    return new SignupViewModel_MembersInjector(authenticationControllerProvider);
  }

  @Override
  public void injectMembers(SignupViewModel instance) {
    // Refusing null here gives an explicit message instead of a bare failure on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew for each injection, so sharing with other screens depends on the
    // binding's scope.
    instance.authenticationController = authenticationControllerProvider.get();
  }
}
