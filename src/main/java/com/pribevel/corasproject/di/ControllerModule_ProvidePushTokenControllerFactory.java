/*
 * Supplies a PushTokenController by passing a PushTokenService and Settings, each taken from its
 * provider, to module.providePushTokenController. The same controller type is also an input to the
 * authentication controller factory, which requests it through its own provider.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.controller.pushtoken.PushTokenController;
import com.pribevel.corasproject.remote.pushtoken.PushTokenService;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvidePushTokenControllerFactory implements Factory<PushTokenController> {
    private final ControllerModule module;
    private final Provider<PushTokenService> pushTokenServiceProvider;
    private final Provider<Settings> settingsProvider;

    public ControllerModule_ProvidePushTokenControllerFactory(ControllerModule module, Provider<PushTokenService> pushTokenServiceProvider, Provider<Settings> settingsProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert pushTokenServiceProvider != null;
        this.pushTokenServiceProvider = pushTokenServiceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PushTokenController get() {
        // Both providers are read fresh on every get, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.providePushTokenController(pushTokenServiceProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Static form of the constructor, returned as the Factory interface.
     */
    public static Factory<PushTokenController> create(ControllerModule module, Provider<PushTokenService> pushTokenServiceProvider, Provider<Settings> settingsProvider) {
        return new ControllerModule_ProvidePushTokenControllerFactory(module, pushTokenServiceProvider, settingsProvider);
    }
}
