/*
 * Supplies a NotificationsController by passing a NotificationsService from its provider to
 * module.provideNotificationsController on each get. This factory needs no Settings, unlike most
 * of the controller factories in this package.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.controller.notifications.NotificationsController;
import com.pribevel.corasproject.remote.notifications.NotificationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideNotificationsControllerFactory implements Factory<NotificationsController> {
    private final ControllerModule module;
    private final Provider<NotificationsService> notificationsServiceProvider;

    public ControllerModule_ProvideNotificationsControllerFactory(
            ControllerModule module,
            Provider<NotificationsService> notificationsServiceProvider) {
        // These null checks run only with JVM assertions enabled.
        assert module != null;
        this.module = module;
        assert notificationsServiceProvider != null;
        this.notificationsServiceProvider = notificationsServiceProvider;
    }

    @Override
    public NotificationsController get() {
        // The provider is called on each get, and a null controller from the module throws
        // NullPointerException with the quoted message.
        return Preconditions.checkNotNull(
                module.provideNotificationsController(notificationsServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, returned as the Factory interface.
     */
    public static Factory<NotificationsController> create(
            ControllerModule module,
            Provider<NotificationsService> notificationsServiceProvider) {
        return new ControllerModule_ProvideNotificationsControllerFactory(module, notificationsServiceProvider);
    }
}
