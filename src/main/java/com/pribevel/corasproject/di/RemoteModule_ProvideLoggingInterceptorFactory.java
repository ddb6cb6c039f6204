package com.pribevel.corasproject.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the logging interceptor from provideLoggingInterceptor. Each get() calls the module
 * again; the component's DoubleCheck wrapper keeps one instance.
 */
public final class RemoteModule_ProvideLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final RemoteModule module;

  public RemoteModule_ProvideLoggingInterceptorFactory(RemoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(RemoteModule module) {
    return new RemoteModule_ProvideLoggingInterceptorFactory(module);
  }
}
