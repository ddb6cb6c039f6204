/*
 * Shows a scrolling list of tasks held by TasksViewModel, either for all projects or narrowed to
 * one project passed as JSON in the "selectedProject" argument. onCreate injects dependencies,
 * gets the view model, seeds a project filter and subscribes to the model's data; onCreateView
 * binds the model to the layout, and onViewCreated wires the RecyclerView, endless scrolling and
 * pull-to-refresh. tasksList is shared state: the filteredTasks observer replaces its contents,
 * the loading callback appends or strips a trailing null, and the adapter reads it. Toolbar action
 * views forward clicks to onOptionsItemSelected, which opens the sort popup, FilterActivity
 * (answered through onActivityResult) or notifications, and every resume re-checks the current
 * user.
 */
package com.pribevel.corasproject.ui.tasks

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.R
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.authentication.AuthenticationController
import com.pribevel.corasproject.databinding.FragmentTasksBinding
import com.pribevel.corasproject.remote.authentication.AuthenticationResponse
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.remote.entity.Status
import com.pribevel.corasproject.remote.entity.Task
import com.pribevel.corasproject.ui.MainActivity
import com.pribevel.corasproject.ui.filter.FilterActivity
import com.pribevel.corasproject.ui.login.LoginActivity
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity
import com.pribevel.corasproject.util.MetricsUtils
import com.pribevel.corasproject.util.tasks.EndlessScrollListener
import com.pribevel.corasproject.util.tasks.SortByExtensions
import com.pribevel.corasproject.util.tasks.StatusExtensions.getNext
import com.pribevel.corasproject.util.tasks.StatusExtensions.getPrevious
import com.pribevel.corasproject.util.tasks.TasksAdapter
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_tasks.*

@Suppress("UNCHECKED_CAST")
class TasksFragment : Fragment() {

    // Filled by initializeDagger in onCreate and used for every JSON conversion of tasks, projects
    // and filters on this screen.
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var authenticationController: AuthenticationController

    private lateinit var tasksViewModel: TasksViewModel
    // The badge views below are looked up in onPrepareOptionsMenu, so they stay null until the
    // menu exists and every update uses safe calls.
    private var filterCounterContainer: View? = null
    private var filterCounterTxt: TextView? = null
    private var notificationsCounterContainer: View? = null
    private var notificationsCounterTxt: TextView? = null
    // Handed to TasksAdapter in getTasksAdapter, so edits here change what the adapter shows once
    // it is notified; entries are nullable because a trailing null marks the loading row.
    private val tasksList = ArrayList<Task?>()
    private lateinit var tasksAdapter: TasksAdapter
    // Non-null only when the arguments carry a project, which switches the title, the up icon,
    // filter counting, the sort options and the extras sent to FilterActivity.
    private var selectedProject: Project? = null
    private var sortIndicator: View? = null
    private lateinit var loadingMoreCallback: Observable.OnPropertyChangedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Order matters: initSelectedProject needs gson from injection and the view model from
        // initViewModel, and setBindings also needs the view model.
        initializeDagger()
        initViewModel()
        initSelectedProject()
        setBindings()
    }

    // A successful user check reloads the tasks and the notification count; any failure logs the
    // user out.
    private fun onAuthenticationResponse(response: AuthenticationResponse) {
        if (response.success) {
            tasksViewModel.reloadTasks()
            tasksViewModel.updateNotificationsCount()
        } else {
            logout()
        }
    }

    private fun logout() {
        authenticationController.logOut()
        val intent = Intent(activity, LoginActivity::class.java)
        // These flags together with finishAffinity clear the current task stack, so Back from the
        // login screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        activity?.finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // The cast assumes the host is an AppCompatActivity and throws otherwise.
        val activity = activity as AppCompatActivity
        if (selectedProject != null) {
            activity.supportActionBar?.title = selectedProject!!.title
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        } else {
            activity.supportActionBar?.title = getString(R.string.title_tasks)
            activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        }
        // A new observer is added on each resume, with this fragment as lifecycle owner; only
        // non-null responses reach onAuthenticationResponse.
        authenticationController.getCurrentUser().observe(this, Observer { response ->
            response?.let { onAuthenticationResponse(it) }
        })
        (this.activity as MainActivity).selectedProjectId = selectedProject?.id
    }

    override fun onPause() {
        // Resets the icon and clears the project id on MainActivity, so the host does not keep the
        // project scope while this fragment is paused.
        super.onPause()
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        (activity as MainActivity).selectedProjectId = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the root;
        // assigning the view model lets the layout's binding expressions read it.
        val binding = DataBindingUtil.inflate<FragmentTasksBinding>(inflater, R.layout.fragment_tasks, parent, false)
        binding.viewModel = tasksViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lm = LinearLayoutManager(context)
        // The lateinit tasksAdapter is assigned here; the LiveData observers from onCreate only
        // deliver once the fragment is started, which comes after this.
        tasksAdapter = getTasksAdapter()
        tasksRecyclerView.adapter = tasksAdapter
        tasksRecyclerView.layoutManager = lm
        tasksRecyclerView.addOnScrollListener(object : EndlessScrollListener(lm) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                // Posting moves the load request, and the loading-row insertion it can trigger
                // through isLoadingMore, out of the scroll callback.
                view?.post {
                    val isLoadingMore = tasksViewModel.loadMoreTasks()
                    // When loadMoreTasks returns false, the listener's resetState is called.
                    if (!isLoadingMore) {
                        resetState()
                    }
                }
            }
        })

        swipeRefreshLayout.setOnRefreshListener { this.onRefresh() }
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        val sortItem = menu?.findItem(R.id.action_sort)
        // Menu items with a custom action view do not dispatch onOptionsItemSelected on their own,
        // so each layout's click is forwarded by hand.
        sortItem?.actionView?.findViewById<FrameLayout>(R.id.sortLayout)?.setOnClickListener { onOptionsItemSelected(sortItem) }
        sortIndicator = sortItem?.actionView?.findViewById(R.id.sortIndicator)

        val filterItem = menu?.findItem(R.id.action_filter)
        filterItem?.actionView?.findViewById<FrameLayout>(R.id.filterLayout)?.setOnClickListener { onOptionsItemSelected(filterItem) }
        // Filter and notifications reuse the same badge view ids, so each lookup is made inside
        // its own item's action view.
        filterCounterContainer = filterItem?.actionView?.findViewById(R.id.view_alert_red_circle)
        filterCounterTxt = filterItem?.actionView?.findViewById(R.id.view_alert_count_textview)

        val notificationsItem = menu?.findItem(R.id.action_notifications)
        notificationsItem?.actionView?.findViewById<FrameLayout>(R.id.notificationsLayout)?.setOnClickListener { onOptionsItemSelected(notificationsItem) }
        notificationsCounterContainer = notificationsItem?.actionView?.findViewById(R.id.view_alert_red_circle)
        notificationsCounterTxt = notificationsItem?.actionView?.findViewById(R.id.view_alert_count_textview)

        // Badge and indicator are refreshed here because the views may have just been looked up
        // again.
        updateFilterCounter()
        updateSortIndicatorVisibility()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.tasks, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // On a project screen the up arrow goes back; otherwise returning false leaves the
                // home press to the activity.
                if (selectedProject != null) {
                    activity?.onBackPressed()
                    true
                } else {
                    false
                }
            }
            R.id.action_sort -> {
                // item is non-null here because its id matched.
                showSortPopup(item.actionView)
                true
            }
            R.id.action_filter -> {
                onFilter()
                true
            }
            R.id.action_notifications -> {
                (activity as MainActivity).openNotificationsActivity()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_FILTER -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The filter screen sends its result back as JSON under the "filter" extra.
                    val filterJson = data?.getStringExtra("filter")
                    val filter = gson.fromJson(filterJson, Filter::class.java)
                    // If the returned filter names no project on a project screen, the current
                    // project is added back, so the list stays scoped to it.
                    if (selectedProject != null && filter.projects.isEmpty()) {
                        filter.projects.add(selectedProject!!)
                    }
                    tasksViewModel.filter.set(filter)
                    updateFilterCounter()
                }
            }
        }
    }

    private fun initSelectedProject() {
        val args = this.arguments
        if (args != null) {
            // Only a present "selectedProject" string starts the scoped mode, with a filter
            // holding just that project.
            val projectJson = args.getString("selectedProject")
            if (projectJson != null) {
                selectedProject = gson.fromJson(projectJson, Project::class.java)
                val filter = Filter()
                filter.projects.add(selectedProject!!)
                tasksViewModel.filter.set(filter)
            }
        }
    }

    private fun updateFilterCounter() {
        // Example: a filter count of 3 on a project screen shows a badge of 2, and a count of 1
        // there hides the badge, since one is subtracted for the project.
        var filtersCount = tasksViewModel.filter.get().getCount()
        if (selectedProject != null) {
            filtersCount -= 1
        }
        if (filtersCount > 0) {
            filterCounterContainer?.setVisibility(View.VISIBLE)
            filterCounterTxt?.setText(filtersCount.toString())
        } else {
            filterCounterContainer?.setVisibility(View.GONE)
        }
    }

    private fun getTasksAdapter(): TasksAdapter {
        val tasksAdapter = TasksAdapter(context, tasksList)
        // observeOn(mainThread) makes editTask and editTaskStatus run on the UI thread; errors are
        // only printed.
        tasksAdapter.onClickSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ task -> editTask(task) }, { error -> error.printStackTrace() })
        // The left menu moves the task to the previous status and the right menu to the next; a
        // null neighbour is ignored by editTaskStatus.
        tasksAdapter.onLeftMenuClickSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ task -> editTaskStatus(task, task.status.getPrevious()) }, { error -> error.printStackTrace() })
        tasksAdapter.onRightMenuClickSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ task -> editTaskStatus(task, task.status.getNext()) }, { error -> error.printStackTrace() })

        return tasksAdapter
    }

    private fun editTaskStatus(task: Task, status: Status?) {
        if (status != null) {
            // Changes the Task object held in tasksList in place, then saves it through the view
            // model and redraws all rows.
            task.status = status
            tasksViewModel.editTask(task)
            tasksAdapter.notifyDataSetChanged()
        }
    }

    private fun showSortPopup(view: View) {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.view_sort, null)
        // measure(0, 0) measures with unspecified size in both directions, giving the layout's
        // natural width for the popup.
        rootView.measure(0, 0)
        val popUpPanelContainer = PopupWindow(context)
        popUpPanelContainer.width = rootView.measuredWidth
        popUpPanelContainer.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popUpPanelContainer.contentView = rootView
        // A transparent background lets the inflated layout supply the popup's look.
        popUpPanelContainer.setBackgroundDrawable(ContextCompat.getDrawable(context!!, android.R.color.transparent))

        val linearLayout = rootView.findViewById<LinearLayout>(R.id.sortValuesLinearLayout)
        // selected sorting
        val sortByView = inflater.inflate(R.layout.header_sort, null)
        // The first row shows the current sorting, and tapping it only closes the popup.
        val selectedSortingTextView = sortByView.findViewById<TextView>(R.id.selectedSortingTextView)
        val sortBy = tasksViewModel.sortBy.get()
        selectedSortingTextView.text = with(SortByExtensions) { sortBy.toStr(context!!) }
        sortByView.setOnClickListener { popUpPanelContainer.dismiss() }
        linearLayout.addView(sortByView)

        // Project screens offer a separate list of sort labels.
        val values = if (selectedProject == null) resources.getStringArray(R.array.sort_values) else resources.getStringArray(R.array.project_tasks_sort_values)


        for (value in values) {
            val view = inflater.inflate(R.layout.template_sort, null)
            val textView = view.findViewById<TextView>(R.id.textView)
            textView.text = value
            view.setOnClickListener {
                // The label is turned back into a SortBy; only a different value is written, so
                // picking the current option just closes the popup.
                val newSortBy = with(SortByExtensions) { value.toSortBy(context!!) }
                if (newSortBy != tasksViewModel.sortBy.get()) {
                    tasksViewModel.sortBy.set(newSortBy)
                    updateSortIndicatorVisibility()
                }
                popUpPanelContainer.dismiss()
            }
            linearLayout.addView(view)
        }

        popUpPanelContainer.isOutsideTouchable = true
        // Negative offsets move the popup left and up from the sort action view.
        popUpPanelContainer.showAsDropDown(view, -MetricsUtils.getPx(118), -MetricsUtils.getPx(60))
    }

    fun updateSortIndicatorVisibility() {
        // The indicator is hidden for DATE sorting and shown for every other value.
        if (tasksViewModel.sortBy.get() == SortBy.DATE) {
            sortIndicator?.visibility = View.GONE
        } else {
            sortIndicator?.visibility = View.VISIBLE
        }
    }

    private fun onFilter() {
        val intent = Intent(activity, FilterActivity::class.java)
        intent.putExtra("filter", gson.toJson(tasksViewModel.filter.get()))
        intent.putExtra("assignees", gson.toJson(tasksViewModel.members))
        // The project list is sent only on the all-projects screen, since a project screen is
        // already scoped.
        if (selectedProject == null) {
            intent.putExtra("projects", gson.toJson(tasksViewModel.projects))
        }
        startActivityForResult(intent, REQUEST_CODE_FILTER)
    }

    private fun editTask(task: Task) {
        val intent = Intent(context, CreateEditTaskActivity::class.java)
        val args = Bundle()
        // The task travels as JSON under "task"; the activity is started without a result, so
        // edits are not read back here.
        val json = gson.toJson(task)
        args.putString("task", json)
        intent.putExtras(args)
        startActivity(intent)
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the same model instance is returned after a configuration
        // change.
        tasksViewModel = ViewModelProviders.of(this).get(TasksViewModel::class.java)
    }

    private fun setBindings() {
        // Only errors are surfaced, as a long toast with the resource message.
        tasksViewModel.tasksResource.observe(this, Observer { resource ->
            if (resource?.status === Resource.Status.ERROR) {
                Toast.makeText(context, resource.message, Toast.LENGTH_LONG).show()
            }
        })

        tasksViewModel.filteredTasks.observe(this, Observer { tasks ->
            if (tasks != null) {
                tasksList.clear()
                tasksList.addAll(tasks)
            }
            tasksAdapter.notifyDataSetChanged()
        })

        // a trailing null entry stands for the loading row
        loadingMoreCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Example: with 20 tasks, true appends null at index 20 and notifies that insert;
                // false then removes it, and the new size of 20 is the removed index passed to
                // notifyItemRemoved.
                if (tasksViewModel.isLoadingMore.get()) {
                    tasksList.add(null)
                    tasksAdapter.notifyItemInserted(tasksList.size - 1)
                } else {
                    // The removal checks for a trailing null, so a false with no loading row
                    // changes nothing.
                    if (tasksList.isNotEmpty() && tasksList.last() == null) {
                        tasksList.removeAt(tasksList.size - 1)
                        tasksAdapter.notifyItemRemoved(tasksList.size)
                    }
                }
            }
        }
        // This callback is not tied to the lifecycle, so it must be removed in onDestroy.
        tasksViewModel.isLoadingMore.addOnPropertyChangedCallback(loadingMoreCallback)

        tasksViewModel.notificationsCount.observe(this, Observer { count ->
            if (count != null && count != 0) {
                notificationsCounterContainer?.visibility = View.VISIBLE
                notificationsCounterTxt?.text = count.toString()
            } else {
                notificationsCounterContainer?.visibility = View.GONE
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment on a configuration change
        tasksViewModel.isLoadingMore.removeOnPropertyChangedCallback(loadingMoreCallback)
    }

    private fun onRefresh() {
        // Pull-to-refresh passes true, while the reload after a user check uses the default.
        tasksViewModel.reloadTasks(true)
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }

    companion object {
        /**
         * Matched in onActivityResult to pick out the filter screen's answer.
         */
        private const val REQUEST_CODE_FILTER = 1

        /**
         * Creates the fragment without arguments, so selectedProject stays null and the full task
         * list is shown.
         */
        fun newInstance(): TasksFragment {
            return TasksFragment()
        }
    }

}
