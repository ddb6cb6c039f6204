/*
 * Supplies a MembersController: each get pulls a MembersService and Settings from their providers
 * and hands them to module.provideMembersController. A null result is turned into a
 * NullPointerException rather than being returned.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.controller.members.MembersController;
import com.pribevel.corasproject.remote.members.MembersService;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideMembersControllerFactory implements Factory<MembersController> {
    private final ControllerModule module;
    private final Provider<MembersService> membersServiceProvider;
    private final Provider<Settings> settingsProvider;


    public ControllerModule_ProvideMembersControllerFactory(ControllerModule module, Provider<MembersService> membersServiceProvider, Provider<Settings> settingsProvider) {
        // Asserted only when assertions are enabled, so a null argument may otherwise be accepted
        // here.
        assert module != null;
        this.module = module;
        assert membersServiceProvider != null;
        this.membersServiceProvider = membersServiceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public MembersController get() {
        // Both providers are asked on every call, so a provider that is not scoped can hand the
        // module new instances each time.
        return Preconditions.checkNotNull(
                module.provideMembersController(membersServiceProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    /**
     * Same as the constructor, returned as the Factory interface.
     */
    public static Factory<MembersController> create(ControllerModule module, Provider<MembersService> membersServiceProvider, Provider<Settings> settingsProvider) {
        return new ControllerModule_ProvideMembersControllerFactory(module, membersServiceProvider, settingsProvider);
    }
}
