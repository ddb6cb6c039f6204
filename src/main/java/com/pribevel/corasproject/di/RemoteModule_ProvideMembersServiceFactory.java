/*
 * Supplies a MembersService by fetching Retrofit from its provider, passing it to
 * RemoteModule.provideMembersService, and rejecting a null result. The factory keeps no instance
 * of its own; DaggerAppComponent wraps it in DoubleCheck so the service is created only once.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.remote.members.MembersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideMembersServiceFactory implements Factory<MembersService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideMembersServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MembersService get() {
    // Asks the provider for Retrofit on each call. A null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMembersService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper used by DaggerAppComponent.initialize in place of the constructor.
   */
  public static Factory<MembersService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideMembersServiceFactory(module, retrofitProvider);
  }
}
