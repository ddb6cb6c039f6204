/*
 * Supplies Settings: each get fetches a Context from contextProvider, passes it to
 * module.provideSettings and returns the result, throwing NullPointerException if the module
 * returns null.
 */
package com.pribevel.corasproject.di;

import android.content.Context;

import com.pribevel.corasproject.util.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingsFactory implements Factory<Settings> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideSettingsFactory(
            AppModule module, Provider<Context> contextProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails on the first get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Settings get() {
        // No caching here, so each call yields whatever provideSettings returns for that call.
        return Preconditions.checkNotNull(
                module.provideSettings(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Settings> create(
            AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideSettingsFactory(module, contextProvider);
    }
}
