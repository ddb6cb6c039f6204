/*
 * Supplies a NotificationsService by fetching Retrofit from its provider, passing it to
 * RemoteModule.provideNotificationsService, and rejecting a null result. The factory caches
 * nothing; DaggerAppComponent wraps it in DoubleCheck, so the service is built on first request
 * and then shared.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.remote.notifications.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteModule_ProvideNotificationsServiceFactory
    implements Factory<NotificationsService> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideNotificationsServiceFactory(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationsService get() {
    // Retrofit comes from the provider at call time. A null service from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNotificationsService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationsService> create(
      RemoteModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideNotificationsServiceFactory(module, retrofitProvider);
  }
}
