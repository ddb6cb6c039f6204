/*
 * Contract for loading projects wrapped in a Resource with loading, success or error state.
 */
package com.pribevel.corasproject.controller.projects

import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.remote.entity.Project

interface ProjectsController {
    fun getAll(): MutableLiveData<Resource<List<Project>>>
}
