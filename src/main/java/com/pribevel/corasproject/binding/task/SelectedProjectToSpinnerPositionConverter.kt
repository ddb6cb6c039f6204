/*
 * Maps a task's selected project to and from a spinner position, using the project list held in
 * live data. Choosing a position also loads that project's members and, after the first load,
 * clears any members chosen before.
 */
package com.pribevel.corasproject.binding.task

import android.arch.lifecycle.MutableLiveData
import android.databinding.InverseMethod
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.ui.task.CreateEditTaskViewModel

object SelectedProjectToSpinnerPositionConverter {
    @InverseMethod("toSelectedProject")
    @JvmStatic
    fun toPosition(viewModel: CreateEditTaskViewModel, projects: MutableLiveData<List<Project>>, selectedProject: Project?): Int {
        // indexOf gives -1 when the project is not in the list; only a null list gives 0.
        return projects.value?.indexOf(selectedProject) ?: 0
    }

    @JvmStatic
    fun toSelectedProject(viewModel: CreateEditTaskViewModel, projects: MutableLiveData<List<Project>>, position: Int): Project? {
        if(!viewModel.firstLoad) {
            viewModel.clearSelectedMembers()
        }
        viewModel.getMembersForProject(position)
        return projects.value?.get(position)
    }
}
