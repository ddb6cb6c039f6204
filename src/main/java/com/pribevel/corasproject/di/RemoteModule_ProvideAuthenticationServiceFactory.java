/*
 * Connects the Retrofit binding to AuthenticationService: get() pulls a Retrofit from the stored
 * provider and passes it to RemoteModule.provideAuthenticationService, and create() is the static
 * entry point that builds the factory from the module and provider.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.remote.authentication.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates AuthenticationService from retrofitProvider's Retrofit. Each get() calls the module
 * again; the component's DoubleCheck wrapper keeps one instance.
 */
public final class RemoteModule_ProvideAuthenticationServiceFactory
    implements Factory<AuthenticationService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideAuthenticationServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationService get() {
    // The Retrofit is fetched before the module call, and a null from the module becomes a
    // NullPointerException carrying this message rather than a null result.
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideAuthenticationServiceFactory(module, retrofitProvider);
  }
}
