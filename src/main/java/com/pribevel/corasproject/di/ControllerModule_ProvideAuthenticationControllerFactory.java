/*
 * Supplies an AuthenticationController by calling module.provideAuthenticationController with an
 * AuthenticationService, a PushTokenController and Settings, each pulled from its own Provider at
 * the moment get is called. Nothing is held between calls, so whether those dependencies are
 * shared is decided by the providers, not here.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.controller.authentication.AuthenticationController;
import com.pribevel.corasproject.controller.pushtoken.PushTokenController;
import com.pribevel.corasproject.remote.authentication.AuthenticationService;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideAuthenticationControllerFactory implements Factory<AuthenticationController> {
    private final ControllerModule module;
    private final Provider<AuthenticationService> authenticationServiceProvider;
    private final Provider<PushTokenController> pushTokenControllerProvider;
    private final Provider<Settings> settingsProvider;

    public ControllerModule_ProvideAuthenticationControllerFactory(
            ControllerModule module,
            Provider<AuthenticationService> authenticationServiceProvider,
            Provider<PushTokenController> pushTokenControllerProvider, Provider<Settings> settingsProvider) {
        // Null checks apply only with assertions enabled; without them a null provider fails later
        // inside get.
        assert module != null;
        this.module = module;
        assert authenticationServiceProvider != null;
        this.authenticationServiceProvider = authenticationServiceProvider;
        assert pushTokenControllerProvider != null;
        this.pushTokenControllerProvider = pushTokenControllerProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public AuthenticationController get() {
        // Providers are called in argument order, service, push token controller, then settings; a
        // null result from the module throws NullPointerException with the quoted message.
        return Preconditions.checkNotNull(
                module.provideAuthenticationController(authenticationServiceProvider.get(), pushTokenControllerProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor that returns the object as the Factory interface.
     */
    public static Factory<AuthenticationController> create(
            ControllerModule module,
            Provider<AuthenticationService> authenticationServiceProvider,
            Provider<PushTokenController> pushTokenControllerProvider, Provider<Settings> settingsProvider) {
        return new ControllerModule_ProvideAuthenticationControllerFactory(module, authenticationServiceProvider, pushTokenControllerProvider, settingsProvider);
    }
}
