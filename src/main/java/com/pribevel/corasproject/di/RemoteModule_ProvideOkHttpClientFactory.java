/*
 * Supplies the OkHttpClient by pulling Context, Settings and the logging interceptor from three
 * providers and passing them to RemoteModule.provideOkHttpClient. Fetching them only inside get()
 * keeps all three uncreated until a client is first requested. The factory caches nothing itself;
 * DaggerAppComponent wraps it in DoubleCheck, so one client is built and shared by Retrofit and
 * every service created from it.
 */
package com.pribevel.corasproject.di;

import android.content.Context;

import com.pribevel.corasproject.util.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RemoteModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public RemoteModule_ProvideOkHttpClientFactory(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // These asserts check non-null providers only when assertions are enabled; otherwise a null
    // surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are fetched in order: context, then settings, then interceptor. Fetching settings
    // itself depends on context. A null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            contextProvider.get(), settingsProvider.get(), loggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper used by DaggerAppComponent.initialize, taking the same four arguments in the
   * same order as the constructor.
   */
  public static Factory<OkHttpClient> create(
      RemoteModule module,
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new RemoteModule_ProvideOkHttpClientFactory(
        module, contextProvider, settingsProvider, loggingInterceptorProvider);
  }
}
