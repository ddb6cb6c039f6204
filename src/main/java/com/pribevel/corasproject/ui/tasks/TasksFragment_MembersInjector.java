/*
 * Sets a TasksFragment's gson and authenticationController fields from two providers kept since
 * construction. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. Because it writes straight into the fields, those fields cannot be private.
 */
package com.pribevel.corasproject.ui.tasks;

import com.pribevel.corasproject.controller.authentication.AuthenticationController;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of TasksFragment from the component's providers.
 */
public final class TasksFragment_MembersInjector implements MembersInjector<TasksFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<AuthenticationController> authenticationControllerProvider;

  public TasksFragment_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<AuthenticationController> authenticationControllerProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert authenticationControllerProvider != null;
    this.authenticationControllerProvider = authenticationControllerProvider;
  }

  public static MembersInjector<TasksFragment> create(
      Provider<Gson> gsonProvider,
      Provider<AuthenticationController> authenticationControllerProvider) {
    return new TasksFragment_MembersInjector(gsonProvider, authenticationControllerProvider);
  }

  /**
   * A null target throws before any provider is asked. Otherwise each call fetches anew, so
   * whether two fragments share an instance depends on the providers.
   */
  @Override
  public void injectMembers(TasksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.authenticationController = authenticationControllerProvider.get();
  }
}
