/*
 * Supplies a ProjectsController: each get pulls a ProjectsService and Settings from their
 * providers and passes them, in that order, to module.provideProjectsController. The factory keeps
 * only the module and the providers, never a built controller.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.controller.projects.ProjectsController;
import com.pribevel.corasproject.remote.projects.ProjectsService;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideProjectsControllerFactory implements Factory<ProjectsController> {
    private final ControllerModule module;
    private final Provider<ProjectsService> projectsServiceProvider;
    private final Provider<Settings> settingsProvider;

    public ControllerModule_ProvideProjectsControllerFactory(
            ControllerModule module,
            Provider<ProjectsService> projectsServiceProvider, Provider<Settings> settingsProvider) {
        // With assertions disabled, these checks vanish and a null reaches get before failing.
        assert module != null;
        this.module = module;
        assert projectsServiceProvider != null;
        this.projectsServiceProvider = projectsServiceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public ProjectsController get() {
        // A null return from the module is not allowed through; checkNotNull throws
        // NullPointerException carrying the quoted message.
        return Preconditions.checkNotNull(
                module.provideProjectsController(projectsServiceProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, returned as the Factory interface.
     */
    public static Factory<ProjectsController> create(
            ControllerModule module,
            Provider<ProjectsService> projectsServiceProvider, Provider<Settings> settingsProvider) {
        return new ControllerModule_ProvideProjectsControllerFactory(module, projectsServiceProvider, settingsProvider);
    }
}
