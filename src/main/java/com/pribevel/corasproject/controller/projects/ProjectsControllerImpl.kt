/*
 * Loads projects from the remote service into a new LiveData on each call. The LiveData starts in
 * a loading state and ends in success with a per-user filtered list, or in error.
 */
package com.pribevel.corasproject.controller.projects

import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.remote.projects.ProjectsService
import com.pribevel.corasproject.util.settings.Settings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProjectsControllerImpl(private val projectsService: ProjectsService, private val settings: Settings) : ProjectsController {

    override fun getAll(): MutableLiveData<Resource<List<Project>>> {
        val projects = MutableLiveData<Resource<List<Project>>>()
        projects.value = Resource.loading()

        // connectionId and projectsListId must be set, since !! throws if either is null.
        projectsService.getAll(settings.connectionId!!, settings.projectsListId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            projects.value = Resource.success(it.value
                                    .filter {
                                        // A project is kept when it has no acquisition plan, or
                                        // when the plan lists the current user's id; e.g. a plan
                                        // of users a and b is kept only for userId a or b, and an
                                        // empty plan drops it.
                                        it.acquisitionPlan == null || it.acquisitionPlan.any { planUser ->
                                            planUser.id == settings.userId
                                        }
                                    }
                            )
                        },
                        { projects.value = Resource.error(it.localizedMessage) })

        return projects
    }
}
