/*
 * Turns each TasksService request into a LiveData that holds loading first and then success or
 * error. Every method builds a fresh MutableLiveData, sets it to loading on the calling thread,
 * and subscribes the service call on the io scheduler with the result delivered on the main
 * thread. It then returns at once, before the request finishes. The only shared state is the
 * Settings ids, read again on each call, and list queries send their filter through
 * withParentFilter first.
 */
package com.pribevel.corasproject.controller.tasks

import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.remote.entity.Task
import com.pribevel.corasproject.remote.entity.TaskTitle
import com.pribevel.corasproject.remote.tasks.TasksService
import com.pribevel.corasproject.util.settings.Settings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every call needs the app id, connection id and tasks list id stored by login; otherwise it throws
 * before any request.
 */
class TasksControllerImpl(private val tasksService: TasksService, private val settings: Settings) : TasksController {

    override fun get(taskId: String): MutableLiveData<Resource<Task>> {
        val task = MutableLiveData<Resource<Task>>()
        // Assigning value directly means the caller must be on the main thread, as LiveData
        // requires; later updates arrive there through observeOn.
        task.value = Resource.loading()

        tasksService.get(settings.appId!!, settings.connectionId!!, settings.tasksListId!!, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ task.value = Resource.success(it) }, { task.value = Resource.error(it.localizedMessage) })

        // Observers see the loading state first; the success or error replaces it when the request
        // ends.
        return task
    }

    /**
     * The second value of the pair is the server's `@odata.count`, the total over all pages.
     */
    override fun getAll(skip: Int, take: Int, orderBy: String?, filter: String, isParentEmpty: Boolean)
            : MutableLiveData<Resource<Pair<MutableList<Task>, Int?>>> {
        val tasks = MutableLiveData<Resource<Pair<MutableList<Task>, Int?>>>()
        tasks.value = Resource.loading()

        // The service receives the filter after withParentFilter, so isParentEmpty changes which
        // tasks come back.
        tasksService.getAll(settings.appId!!, settings.connectionId!!, settings.tasksListId!!,
                skip, take, orderBy, withParentFilter(filter, isParentEmpty))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { tasks.value = Resource.success(Pair(it.value.toMutableList(), it.count)) },
                        { tasks.value = Resource.error(it.localizedMessage) })

        return tasks
    }

    override fun getAllTitle(skip: Int, take: Int, orderBy: String?, filter: String, isParentEmpty: Boolean)
            : MutableLiveData<Resource<Pair<List<TaskTitle>, Int>>> {
        val titles = MutableLiveData<Resource<Pair<List<TaskTitle>, Int>>>()
        titles.value = Resource.loading()

        // When the response carries no count, the size of the returned page is used as the total:
        // 20 titles and a null count give 20.
        tasksService.getAllTasks(settings.appId!!, settings.connectionId!!, settings.tasksListId!!,
                skip, take, orderBy, withParentFilter(filter, isParentEmpty))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { titles.value = Resource.success(Pair(it.value, it.count ?: it.value.size)) },
                        { titles.value = Resource.error(it.localizedMessage) })

        return titles
    }

    override fun edit(task: Task): MutableLiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        result.value = Resource.loading()

        // task.id!! throws for a task without an id before any request starts; new below sends no
        // id of its own.
        tasksService.edit(settings.appId!!, settings.connectionId!!, settings.tasksListId!!, task.id!!, task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = Resource.success(true) }, { result.value = Resource.error(it.localizedMessage) })

        return result
    }

    override fun new(task: Task): MutableLiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        result.value = Resource.loading()

        tasksService.new(settings.appId!!, settings.connectionId!!, settings.tasksListId!!, task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = Resource.success(true) }, { result.value = Resource.error(it.localizedMessage) })

        return result
    }

    // isParentEmpty keeps only tasks that have no parent.
    private fun withParentFilter(filter: String, isParentEmpty: Boolean) = when {
        // Examples: ("Title eq 'A'", false) returns the filter unchanged; ("", true) gives "Parent
        // eq null"; ("Title eq 'A'", true) gives "Title eq 'A' and Parent eq null".
        !isParentEmpty -> filter
        // An empty filter must not get a leading "and", so the clause stands alone in this case.
        filter.isEmpty() -> "Parent eq null"
        else -> "$filter and Parent eq null"
    }
}
