/*
 * Supplies a ProjectsService by fetching Retrofit from its provider, passing it to
 * RemoteModule.provideProjectsService, and rejecting a null result. The factory stores no
 * instance; DaggerAppComponent wraps it in DoubleCheck so one service is shared.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.remote.projects.ProjectsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideProjectsServiceFactory
    implements Factory<ProjectsService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideProjectsServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProjectsService get() {
    // Retrofit is requested on every call. A null service from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideProjectsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper used by DaggerAppComponent.initialize.
   */
  public static Factory<ProjectsService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideProjectsServiceFactory(module, retrofitProvider);
  }
}
