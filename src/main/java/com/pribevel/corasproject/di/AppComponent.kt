/*
 * Dagger component that joins the app, remote and controller modules. It fills the @Inject fields
 * of services, activities, fragments and view models through one inject overload per class.
 */
package com.pribevel.corasproject.di

import com.pribevel.corasproject.service.FirebaseIDService
import com.pribevel.corasproject.service.FirebaseMessagingServiceImpl
import com.pribevel.corasproject.ui.MainActivity
import com.pribevel.corasproject.ui.SplashActivity
import com.pribevel.corasproject.ui.filter.FilterActivity
import com.pribevel.corasproject.ui.login.LoginViewModel
import com.pribevel.corasproject.ui.notifications.NotificationsViewModel
import com.pribevel.corasproject.ui.projects.ProjectsFragment
import com.pribevel.corasproject.ui.projects.ProjectsViewModel
import com.pribevel.corasproject.ui.signup.SignupViewModel
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity
import com.pribevel.corasproject.ui.task.CreateEditTaskViewModel
import com.pribevel.corasproject.ui.tasks.TasksFragment
import com.pribevel.corasproject.ui.tasks.TasksViewModel

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, RemoteModule::class, ControllerModule::class])
interface AppComponent {

    /**
     * Each overload takes the concrete type, so injecting through a supertype reference would not
     * fill the subclass's fields; call it before those fields are read.
     */
    fun inject(firebaseIDService: FirebaseIDService)
    fun inject(firebaseMessagingServiceImpl: FirebaseMessagingServiceImpl)

    fun inject(mainActivity: MainActivity)
    fun inject(splashActivity: SplashActivity)
    fun inject(filterActivity: FilterActivity)

    fun inject(loginViewModel: LoginViewModel)
    fun inject(notificationsViewModel: NotificationsViewModel)

    fun inject(projectsFragment: ProjectsFragment)
    fun inject(projectsViewModel: ProjectsViewModel)

    fun inject(signupViewModel: SignupViewModel)

    fun inject(createEditTaskActivity: CreateEditTaskActivity)
    fun inject(createEditTaskViewModel: CreateEditTaskViewModel)

    fun inject(tasksFragment: TasksFragment)
    fun inject(tasksViewModel: TasksViewModel)
}
