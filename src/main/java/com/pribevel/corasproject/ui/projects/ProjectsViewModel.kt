/*
 * Provides a projects screen with a project list, a notification count and loading, refreshing and
 * empty flags. Dagger injection in the init block must come first, because the controllers are
 * used right after it. A notifications observer is registered for the view model's whole life and
 * removed in onCleared. The count is updated by fetching through the controller, and it reaches
 * notificationsCount through that observer.
 */
package com.pribevel.corasproject.ui.projects

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableBoolean
import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.entity.NotificationBase
import com.pribevel.corasproject.controller.notifications.NotificationsController
import com.pribevel.corasproject.controller.projects.ProjectsController
import com.pribevel.corasproject.remote.entity.Project
import javax.inject.Inject

/**
 * View model for Projects page
 */
class ProjectsViewModel : ViewModel() {
    /** Notifications controller */
    @Inject lateinit var notificationsController: NotificationsController
    /** Projects controller */
    @Inject lateinit var projectsController: ProjectsController

    // -- live data
    /** Projects list */
    var projectsResource = MutableLiveData<Resource<List<Project>>>()
    /** Notification count */
    var notificationsCount = MutableLiveData<Int>()
    /**
     * Kept as a field so that the same instance given to observeForever can be removed in
     * onCleared.
     */
    private val notificationsObserver: Observer<Resource<List<NotificationBase>>>

    // -- observable
    /** Property to track refreshing state */
    var isRefreshing = ObservableBoolean(false)
    /** Property to track loading state */
    var isLoading = ObservableBoolean(false)
    /** Property to track emptiness of the list */
    var isProjectsListEmpty = ObservableBoolean(false)

    init {
        // Must run before the next use of notificationsController, or the lateinit property throws
        // on access.
        initializeDagger() // inject dagger components

        // observe notifications, only update count
        notificationsObserver = Observer { res ->
            if (res?.status == Resource.Status.SUCCESS) {
                // Only SUCCESS changes the count: three notifications give 3, and null data sets
                // null.
                notificationsCount.value = res.data?.size
            }
        }
        notificationsController.notifications.observeForever(notificationsObserver)
    }

    override fun onCleared() {
        notificationsController.notifications.removeObserver(notificationsObserver)
    }

    /**
     * Load projects from the controller
     */
    fun loadProjects(userInitiated: Boolean = false) {
        val projectsLiveData = projectsController.getAll()

        projectsLiveData.observeForever { res ->
            if (res?.status == Resource.Status.LOADING) {
                // An automatic first load with no data shows the loading flag, while a user
                // refresh shows only the refreshing flag.
                isLoading.set(!userInitiated && projectsResource.value?.data == null)
                isRefreshing.set(userInitiated)
            } else {
                isLoading.set(false)
                isRefreshing.set(false)
            }
            projectsResource.value = res
            // Null data gives false, so only a non-null empty list marks the list empty.
            isProjectsListEmpty.set(res?.data?.isEmpty() == true)
        }
    }

    /**
     * Trigger update of the notifications count
     */
    fun updateNotificationsCount() {
        notificationsController.fetchAll()
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
