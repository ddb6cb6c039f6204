/*
 * Gives FilterActivity its gson field by direct assignment from the Gson provider held since
 * construction.
 */
package com.pribevel.corasproject.ui.filter;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the @Inject fields of FilterActivity from the component's providers.
 */
public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<Gson> gsonProvider;

  public FilterActivity_MembersInjector(Provider<Gson> gsonProvider) {
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FilterActivity> create(Provider<Gson> gsonProvider) {
    return new FilterActivity_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(FilterActivity instance) {
    // Rejects a null activity before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetched on each injection; whether screens share one Gson depends on the scope of the Gson
    // binding.
    instance.gson = gsonProvider.get();
  }
}
