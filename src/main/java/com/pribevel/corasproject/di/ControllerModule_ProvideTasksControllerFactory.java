/*
 * Supplies a TasksController: each get takes a TasksService and Settings from their providers and
 * passes them to module.provideTasksController. The factory holds no controller itself, so reuse
 * across calls depends on the module or the providers.
 */
package com.pribevel.corasproject.di;

import com.pribevel.corasproject.controller.tasks.TasksController;
import com.pribevel.corasproject.remote.tasks.TasksService;
import com.pribevel.corasproject.util.settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerModule_ProvideTasksControllerFactory implements Factory<TasksController> {
    private final ControllerModule module;
    private final Provider<TasksService> tasksServiceProvider;
    private final Provider<Settings> settingsProvider;

    public ControllerModule_ProvideTasksControllerFactory(
            ControllerModule module,
            Provider<TasksService> tasksServiceProvider, Provider<Settings> settingsProvider) {
        // These asserts are skipped unless the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert tasksServiceProvider != null;
        this.tasksServiceProvider = tasksServiceProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public TasksController get() {
        // A null controller from the module throws NullPointerException with the quoted message
        // instead of being returned.
        return Preconditions.checkNotNull(
                module.provideTasksController(tasksServiceProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, returned as the Factory interface.
     */
    public static Factory<TasksController> create(
            ControllerModule module,
            Provider<TasksService> tasksServiceProvider, Provider<Settings> settingsProvider) {
        return new ControllerModule_ProvideTasksControllerFactory(module, tasksServiceProvider, settingsProvider);
    }
}
