/*
 * Assigns ProjectsFragment's gson field from the Gson provider; the field is written directly from
 * here, so it cannot be private, and it stays unset until injectMembers runs.
 */
package com.pribevel.corasproject.ui.projects;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of ProjectsFragment from the component's providers.
 */
public final class ProjectsFragment_MembersInjector implements MembersInjector<ProjectsFragment> {
  private final Provider<Gson> gsonProvider;

  public ProjectsFragment_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ProjectsFragment> create(Provider<Gson> gsonProvider) {
    return new ProjectsFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(ProjectsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on each call, so reinjecting a recreated fragment asks for Gson
    // again.
    instance.gson = gsonProvider.get();
  }
}
