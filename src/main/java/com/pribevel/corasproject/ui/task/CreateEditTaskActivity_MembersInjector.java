/*
 * Sets CreateEditTaskActivity's gson field from the Gson provider; the assignment is direct, so
 * the field must be visible to this package.
 */
package com.pribevel.corasproject.ui.task;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of CreateEditTaskActivity from the component's providers.
 */
public final class CreateEditTaskActivity_MembersInjector
    implements MembersInjector<CreateEditTaskActivity> {
  private final Provider<Gson> gsonProvider;

  public CreateEditTaskActivity_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<CreateEditTaskActivity> create(Provider<Gson> gsonProvider) {
    return new CreateEditTaskActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(CreateEditTaskActivity instance) {
    // A null activity throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again on the Gson provider.
    instance.gson = gsonProvider.get();
  }
}
