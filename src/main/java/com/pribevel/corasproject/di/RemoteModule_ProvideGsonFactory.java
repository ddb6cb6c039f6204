package com.pribevel.corasproject.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Gson from provideGson. The component wraps this factory in DoubleCheck so that one Gson
 * is shared.
 */
public final class RemoteModule_ProvideGsonFactory implements Factory<Gson> {
  private final RemoteModule module;

  public RemoteModule_ProvideGsonFactory(RemoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(RemoteModule module) {
    return new RemoteModule_ProvideGsonFactory(module);
  }
}
