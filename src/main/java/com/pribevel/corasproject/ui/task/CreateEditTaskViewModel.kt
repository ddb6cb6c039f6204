/*
 * Holds the form state for creating or editing a task and sends it through the task controller.
 * Observable fields and LiveData bind to the form. setTask fills them from a stored task, either
 * directly or after loading it by id, and then calls loadDependentData to fetch projects and
 * members. Choosing a project narrows the member list through getMembersForProject, and
 * onGetMembers may preselect the current user. createTask and editTask first fetch task titles to
 * resolve the parent id, then build a Task with getTask and report the controller's result through
 * the LiveData they return.
 */
package com.pribevel.corasproject.ui.task

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.Observable
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.os.Build
import android.text.Html

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.members.MembersController
import com.pribevel.corasproject.controller.projects.ProjectsController
import com.pribevel.corasproject.controller.tasks.TasksController
import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.Member
import com.pribevel.corasproject.remote.entity.MemberProject
import com.pribevel.corasproject.remote.entity.ODataMember
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.remote.entity.Status
import com.pribevel.corasproject.remote.entity.Task
import com.pribevel.corasproject.remote.entity.TaskTitle
import com.pribevel.corasproject.util.settings.Settings

import java.util.Date

import javax.inject.Inject

/**
 * Dagger injection runs in init, so the lateinit controllers and settings are ready before any
 * public method is called.
 */
class CreateEditTaskViewModel : ViewModel() {

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }

    @Inject
    lateinit var tasksController: TasksController

    @Inject
    lateinit var membersController: MembersController

    @Inject
    lateinit var projectsController: ProjectsController

    @Inject
    lateinit var settings: Settings

    /**
     * Stays null for a new task, which makes onGetProjects add a leading null "no project" entry.
     * The members loaded in loadDependentData are filtered against this value.
     */
    var selectedProjectId: String? = null
    private var taskId: String? = null
    /**
     * Holds every member-project pairing from the last members load, plus the appended "my work"
     * entry for the current user. getMembersForProject filters this list instead of reloading.
     */
    var oDataMembers: MutableList<ODataMember>? = null

    var isBusy: ObservableBoolean = ObservableBoolean(false)

    /**
     * Kept in step with taskTitle by the callback in init, so it is true only while the title is
     * non-null and non-empty.
     */
    var canCreateTask: ObservableBoolean = ObservableBoolean(false)

    var mode = Mode.CREATE
    var taskTitle: ObservableField<String> = ObservableField()
    var status: ObservableField<Status> = ObservableField(Status.NOT_STARTED)
    var isKeyActivity: ObservableBoolean = ObservableBoolean(false)
    var projects: MutableLiveData<List<Project?>> = MutableLiveData()
    var selectedProject: ObservableField<Project?> = ObservableField(null)
    /**
     * Set to false once a project is picked in getMembersForProject; nothing in this class reads
     * it.
     */
    var firstLoad = true
    var members: ObservableArrayList<Member> = ObservableArrayList()
    var selectedMembers: MutableLiveData<ArrayList<Member>> = MutableLiveData()
    var startDate: ObservableField<Date> = ObservableField(Date())
    var endDate: ObservableField<Date> = ObservableField(Date())
    var work: ObservableField<Int> = ObservableField(0)
    var actualWork: ObservableField<Int> = ObservableField(0)
    var percentageCompleted: ObservableField<Int> = ObservableField(0)
    var comment: ObservableField<String> = ObservableField("")
    /**
     * setTask overwrites this for an edit; a new task keeps 999, which getTask copies into the
     * task.
     */
    var position = 999

    init {
        initializeDagger()
        // Runs on every title change: "" gives false and "Plan" gives true.
        taskTitle.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                canCreateTask.set(!taskTitle.get().isNullOrEmpty())
            }

        })
    }

    /**
     * isBusy is true only while the load is LOADING. On SUCCESS the overload below fills the form;
     * an ERROR only clears isBusy.
     */
    fun setTask(taskId: String) {
        tasksController.get(taskId).observeForever(object : Observer<Resource<Task>> {
            override fun onChanged(it: Resource<Task>?) {
                isBusy.set(it?.status == Resource.Status.LOADING)
                if (it?.status == Resource.Status.SUCCESS) {
                    setTask(it.data!!)
                }
            }
        })
    }

    fun setTask(task: Task) {
        taskId = task.id
        taskTitle.set(task.title)
        // A task with a null status throws NullPointerException here.
        status.set(task.status!!)
        isKeyActivity.set(task.milestone ?: false)
        selectedProjectId = task.project?.id
        // A missing or empty assignment list becomes a fresh list; otherwise the assignees are copied.
        selectedMembers.value = if (task.assignedTo.isNullOrEmpty()) {
            ArrayList<Member>()
        } else {
            ArrayList(task.assignedTo)
        }
        startDate.set(task.startDate ?: Date())
        endDate.set(task.endDate ?: Date())
        // Numeric strings become ints; null or a non-integer such as "12.5" falls back to 0.
        work.set(task.work?.toIntOrNull() ?: 0)
        actualWork.set(task.actualWork?.toIntOrNull() ?: 0)
        percentageCompleted.set(task.complete?.toIntOrNull() ?: 0)
        comment.set(task.keyMilestoneComment ?: "")
        position = task.position
        // Projects and members load only after selectedProjectId is set, because both results are
        // matched against it.
        loadDependentData()
    }

    /**
     * Loads all task titles and takes the id of the first one whose title equals the chosen
     * project's title as the parent, or the default project id when none matches. The task is sent
     * only after SUCCESS. An ERROR from the title load is forwarded with its message; otherwise
     * the returned LiveData mirrors the controller's create result.
     */
    fun createTask(): MutableLiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        val tasksListLiveData = tasksController.getAllTitle()
        tasksListLiveData.observeForever(object : Observer<Resource<Pair<List<TaskTitle>, Int>>> {
            override fun onChanged(it: Resource<Pair<List<TaskTitle>, Int>>?) {
                isBusy.set(it?.status == Resource.Status.LOADING)
                if (it?.status == Resource.Status.SUCCESS) {
                    val newTask = getTask()
                    val id =
                        it.data?.first?.firstOrNull { it.title == newTask.project?.title }?.id
                            ?: RemoteContract.DEFAULT_PROJECT_ID
                    newTask.parentId = id
                    val newTaskResult = tasksController.new(newTask)
                    newTaskResult.observeForever(object : Observer<Resource<Boolean>> {
                        override fun onChanged(it: Resource<Boolean>?) {
                            isBusy.set(it?.status == Resource.Status.LOADING)
                            result.value = it
                        }
                    })
                } else if (it?.status == Resource.Status.ERROR) {
                    result.value = Resource.error(it.message)
                }
            }
        })
        return result
    }

    /**
     * Uses the same title lookup and parent resolution as createTask, but sends the task through
     * edit. The taskId stored by setTask keeps it pointed at the existing task.
     */
    fun editTask(): MutableLiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        val tasksListLiveData = tasksController.getAllTitle()
        tasksListLiveData.observeForever(object : Observer<Resource<Pair<List<TaskTitle>, Int>>> {
            override fun onChanged(it: Resource<Pair<List<TaskTitle>, Int>>?) {
                isBusy.set(it?.status == Resource.Status.LOADING)
                if (it?.status == Resource.Status.SUCCESS) {
                    val editedTask = getTask()
                    val id =
                        it.data?.first?.firstOrNull { it.title == editedTask.project?.title }?.id
                            ?: RemoteContract.DEFAULT_PROJECT_ID
                    editedTask.parentId = id
                    val taskEditResult = tasksController.edit(editedTask)
                    taskEditResult.observeForever(object : Observer<Resource<Boolean>> {
                        override fun onChanged(it: Resource<Boolean>?) {
                            isBusy.set(it?.status == Resource.Status.LOADING)
                            result.value = it
                        }
                    })
                } else if (it?.status == Resource.Status.ERROR) {
                    result.value = Resource.error(it.message)
                }
            }
        })
        return result
    }

    fun loadDependentData() {
        // On SUCCESS the list is copied into a nullable ArrayList, so onGetProjects can insert a
        // null placeholder.
        projectsController.getAll().observeForever(object : Observer<Resource<List<Project>>> {
            override fun onChanged(it: Resource<List<Project>>?) {
                if (it?.status == Resource.Status.SUCCESS) {
                    onGetProjects(ArrayList(it.data!!))
                }
            }
        })

        // Each emission replaces oDataMembers and appends the current user's entry. It then shows
        // members whose project itemId equals selectedProjectId, so with no project selected only
        // pairings with a null itemId match.
        membersController.getAll().observeForever(object : Observer<List<ODataMember>> {
            override fun onChanged(it: List<ODataMember>?) {
                oDataMembers = it?.toMutableList()
                if (oDataMembers != null) {
                    // The current user is always a member of the personal "my work" list
                    val project = MemberProject(null, null, "my work")
                    // Falls back to id "0" and an empty display name when settings lack them.
                    val member =
                        Member(settings.userId ?: "0", settings.userDisplayName ?: "", null)
                    oDataMembers!!.add(ODataMember(member, project))
                }
                onGetMembers(oDataMembers?.filter { it.project?.itemId == selectedProjectId }
                    ?.map { it.teamMember })
            }
        })
    }

    /**
     * The position indexes projects.value, so for a new task index 0 is the null entry and shows
     * the "my work" members. Any other project is matched by title rather than id. An out-of-range
     * position throws from get.
     */
    fun getMembersForProject(position: Int) {
        selectedProject.set(projects.value?.get(position))
        selectedProjectId = projects.value?.get(position)?.id
        firstLoad = false
        onGetMembers(oDataMembers?.filter {
            if (projects.value?.get(position) == null) {
                it.project?.title == "my work"
            } else {
                it.project?.title == selectedProject.get()?.title
            }
        }?.map { it.teamMember })
    }

    /**
     * Builds a Task from the current field values. The title must be non-null or !! throws, so
     * call this only while canCreateTask is true. Ints become strings, so work 8 gives "8", and a
     * missing selection gives an empty list.
     */
    fun getTask(): Task {
        val task = Task(
            taskId,
            taskTitle.get()!!,
            selectedProject.get(),
            null,
            startDate.get(),
            endDate.get(),
            isKeyActivity.get(),
            work.get().toString(),
            actualWork.get().toString(),
            percentageCompleted.get().toString(),
            comment.get(),
            selectedMembers.value ?: ArrayList<Member>()
        )
        task.status = status.get()
        task.position = position
        // Both id fields carry taskId, which is null for a task that was never loaded.
        task.orginalId = taskId
        task.parentListId = settings.tasksListId
        return task
    }

    /**
     * With a known project id, the matching project becomes selectedProject, or null if none
     * matches. Otherwise null goes in at index 0 as an empty choice, which shifts every project
     * position by one.
     */
    private fun onGetProjects(projectsList: ArrayList<Project?>) {
        if (selectedProjectId != null) {
            selectedProject.set(projectsList.firstOrNull { it?.id == selectedProjectId })
        } else {
            projectsList.add(0, null)
        }
        projects.value = projectsList
    }

    private fun fromHtml(html: String): String {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
        } else {
            Html.fromHtml(html).toString()
        }
    }


    /**
     * Replaces the members list wholesale; a null list leaves it empty, and entries must be
     * non-null.
     */
    private fun onGetMembers(membersList: List<Member?>?) {
        members.clear()
        if (membersList == null) return
        for (member in membersList) {
            members.add(member!!)
        }
        // Preselect the current user when nothing is selected and no project is chosen
        val currentUser = members.firstOrNull { it.id == settings.userId }
        // An empty selection counts as nothing selected, the same as null, so an edited task with
        // assignees keeps them.
        if (currentUser != null
            && (selectedMembers.value == null || selectedMembers.value == ArrayList<Member>())
            && selectedProject.get() == null
        ) {
            selectedMembers.value = arrayListOf(currentUser)
        }
    }

    /**
     * Sets an empty list rather than null. onGetMembers treats both as nothing selected, so the
     * current user can be preselected again on the next member load with no project chosen.
     */
    fun clearSelectedMembers() {
        selectedMembers.value = ArrayList<Member>()
    }

    /**
     * mode defaults to CREATE; this class only stores it and never chooses between createTask and
     * editTask on it.
     */
    enum class Mode {
        CREATE,
        EDIT
    }
}
