/*
 * Loads a task list page by page for binding, holding the combined tasks in tasksResource and
 * filteredTasks and exposing flags for the loading, refreshing, load-more and empty states. A
 * change to sortBy or filter calls reloadTasks, which resets paging, bumps tasksRequest so answers
 * to earlier loads are ignored, and reloads projects. loadMoreTasks then appends later pages under
 * the same request number. The loaded projects decide which tasks are kept. A notification
 * observer registered in init supplies notificationsCount and is removed in onCleared.
 */
package com.pribevel.corasproject.ui.tasks

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.Observable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.entity.NotificationBase
import com.pribevel.corasproject.controller.members.MembersController
import com.pribevel.corasproject.controller.notifications.NotificationsController
import com.pribevel.corasproject.controller.projects.ProjectsController
import com.pribevel.corasproject.controller.tasks.TasksController
import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.Member
import com.pribevel.corasproject.remote.entity.ODataMember
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.remote.entity.Task

import javax.inject.Inject

class TasksViewModel : ViewModel() {

    @Inject
    lateinit var tasksController: TasksController

    @Inject
    lateinit var notificationsController: NotificationsController

    @Inject
    lateinit var projectsController: ProjectsController

    @Inject
    lateinit var membersController: MembersController

    var isRefreshing = ObservableBoolean(false)

    var isLoading = ObservableBoolean(false)

    var isTasksListEmpty = ObservableBoolean(false)

    var isLoadingMore = ObservableBoolean(false)

    var sortBy = ObservableField<SortBy>(SortBy.DATE)

    var filter = ObservableField<Filter>(Filter())

    var notificationsCount = MutableLiveData<Int>()

    var tasksResource = MutableLiveData<Resource<MutableList<Task>>>()

    var filteredTasks = MutableLiveData<MutableList<Task>>()

    /**
     * Index of the last requested page; loadMoreTasks raises it before computing skip as page *
     * take.
     */
    private var page: Int = 0

    /**
     * Page size, zero until resetTakePage sets it to 50, so loadMoreTasks requests nothing before
     * the first reload because (0 + 1) * 0 < 0 is false.
     */
    private var take: Int = 0

    /**
     * Total task count reported by the server, taken from the second value of each answer.
     */
    private var maxTake: Int = 0

    var projects: List<Project>? = ArrayList()

    var members: List<Member>? = ArrayList()

    private val notificationsObserver: Observer<Resource<List<NotificationBase>>>

    /**
     * Counts the first-page loads, so that answers to an earlier sort, filter or refresh are
     * dropped.
     */
    private var tasksRequest = 0

    /**
     * initializeDagger must run first, because touching a lateinit controller before injection
     * throws. No tasks are loaded here; the first load comes from a reloadTasks call or a sort or
     * filter change.
     */
    init {
        initializeDagger()
        loadProjects()
        loadMembers()
        // Kept in a field so that onCleared can remove this same observer instance.
        notificationsObserver = Observer { resource: Resource<List<NotificationBase>>? ->
            if (resource?.status == Resource.Status.SUCCESS) {
                // Only successful answers update the count, so loading and error states leave the
                // previous count shown.
                notificationsCount.value = resource.data?.size
            }
        }
        notificationsController.notifications.observeForever(notificationsObserver)
        // Setting a new sort or filter starts over from the first page.
        sortBy.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propId: Int) {
                reloadTasks()
            }
        })
        filter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propId: Int) {
                reloadTasks()
            }
        })
    }

    /**
     * userInitiated picks the indicator: true shows isRefreshing; false shows isLoading, and only
     * while no tasks are held yet.
     */
    fun reloadTasks(userInitiated: Boolean = false) {
        resetTakePage()
        // Each call takes a new number. If the sort changes twice quickly, the first answer
        // carries 1 while tasksRequest is 2, so it is dropped.
        val request = ++tasksRequest
        loadProjects()
        val tasksListLiveData: MutableLiveData<Resource<Pair<MutableList<Task>, Int?>>> =
                tasksController.getAll(page, take, getOrderByString(sortBy.get()!!), filter.get().toString())

        tasksListLiveData.observeForever({ resource ->
            if (request != tasksRequest) return@observeForever
            if (resource?.status == Resource.Status.LOADING) {
                // For example, when a sort change happens while tasks are already shown,
                // userInitiated is false and data is non-null, so neither indicator is set.
                isLoading.set(!userInitiated && tasksResource.value?.data == null)
                isRefreshing.set(userInitiated)
            } else {
                isLoading.set(false)
                isRefreshing.set(false)
            }

            if (resource?.status == Resource.Status.SUCCESS) {
                // A null total leaves the previous maxTake in place.
                resource.data!!.second?.let { maxTake = it }

                // keep personal tasks and tasks whose project is among the loaded projects
                val resList: MutableList<Task> = resource.data.first
                        .filter { task ->
                            task.parentId == RemoteContract.DEFAULT_PROJECT_ID
                                    || projects?.any { project ->
                                project.id == task.project?.id
                            } ?: true
                        }.toMutableList()

                // Only STATUS is sorted locally, after filtering; the other orders keep the order
                // in which the server returned the tasks.
                tasksResource.value = when (sortBy.get()) {
                    SortBy.STATUS -> Resource.success(resList.sortedBy { it.status }.toMutableList())
                    else -> Resource.success(resList)
                }

                filteredTasks.value = tasksResource.value?.data

                isTasksListEmpty.set(filteredTasks.value?.isEmpty() ?: false)
            } else if (resource?.status == Resource.Status.ERROR) {
                // Keeps the tasks already held so the list stays visible on error; an ERROR
                // resource must carry a message.
                tasksResource.value = Resource.error(resource.message!!, tasksResource.value?.data)
            }
        })
    }

    /**
     * Returns true when a page request was started and false when one is in flight or all pages
     * are covered.
     */
    fun loadMoreTasks(): Boolean {
        // Only one page loads at a time. Once the requested pages cover the total, no further page
        // is requested.
        if (!isLoadingMore.get() && (page + 1) * take < maxTake) {
            // Taken without incrementing, so a reload that starts later makes this page's answer
            // stale.
            val request = tasksRequest
            // With take 50 and maxTake 120, the first call loads skip 50 and the second loads skip
            // 100. A third call is refused because 3 * 50 is not below 120.
            page++
            val skip = page * take
            val tasksListLiveData: MutableLiveData<Resource<Pair<MutableList<Task>, Int?>>> =
                    tasksController.getAll(skip, take, getOrderByString(sortBy.get()!!), filter.get().toString())
            tasksListLiveData.observeForever({ resource ->
                isLoadingMore.set(resource?.status == Resource.Status.LOADING)
                if (request != tasksRequest) return@observeForever
                if (resource?.status == Resource.Status.SUCCESS) {
                    resource.data!!.second?.let { maxTake = it }

                    // keep personal tasks and tasks whose project is among the loaded projects
                    val resList: MutableList<Task> = resource.data.first
                            .filter { task ->
                                task.parentId == RemoteContract.DEFAULT_PROJECT_ID
                                        || projects?.any { project ->
                                    project.id == task.project?.id
                                } ?: true
                            }.toMutableList()

                    when (sortBy.get()) {
                        // The merged list is re-sorted as a whole, so status order holds across
                        // pages.
                        SortBy.STATUS -> {
                            val current = tasksResource.value?.data ?: mutableListOf()
                            current.addAll(resList)
                            tasksResource.value = Resource.success(current.sortedBy { it.status }.toMutableList())
                        }
                        else -> {
                            // The page is added in place to the list already held, keeping the
                            // server's order across pages.
                            tasksResource.value?.data?.addAll(resList)
                        }
                    }

                    // Reassigning the same list notifies observers of the appended tasks.
                    filteredTasks.value = tasksResource.value?.data

                    isTasksListEmpty.set(filteredTasks.value?.isEmpty() ?: false)
                } else if (resource?.status == Resource.Status.ERROR) {
                    tasksResource.value = Resource.error(resource.message!!, tasksResource.value?.data)
                }
            })
            return true
        }
        return false
    }

    override fun onCleared() {
        notificationsController.notifications.removeObserver(notificationsObserver)
    }

    fun editTask(task: Task) {
        tasksController.edit(task)
    }

    fun updateNotificationsCount() {
        notificationsController.fetchAll()
    }

    /**
     * Called only at the start of reloadTasks, so the paging state always describes the current
     * request.
     */
    private fun resetTakePage() {
        page = 0
        take = 50
        maxTake = 0
    }

    private fun loadProjects() {
        // Only a successful answer replaces projects; otherwise the last loaded list stays in use
        // by the task filter.
        projectsController.getAll().observeForever {
            if (it?.status == Resource.Status.SUCCESS) projects = it.data
        }
    }

    private fun loadMembers() {
        // Each emission replaces members with the team member of each entry, or null when the list
        // is null.
        membersController.getAll().observeForever { oDataMembers: List<ODataMember>? ->
            members = oDataMembers?.map { it.teamMember }
        }
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }

    /**
     * The when covers every SortBy value, so adding a value requires a matching remote sort key
     * here.
     */
    private fun getOrderByString(by: SortBy): String {
        return when (by) {
            SortBy.DATE -> RemoteContract.TASK_SORT_MODIFIED_DATE
            SortBy.PROJECT -> RemoteContract.TASK_SORT_PROJECT
            SortBy.STATUS -> RemoteContract.TASK_SORT_STATUS
            SortBy.TITLE -> RemoteContract.TASK_SORT_TITLE
        }
    }
}
