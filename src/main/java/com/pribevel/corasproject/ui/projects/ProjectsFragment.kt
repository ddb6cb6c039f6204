/*
 * Shows the project list and a notifications badge in the action bar, and opens a project's tasks
 * when a row is tapped. In onCreate the view model is fetched before setBindings observes its
 * projects and count LiveData. onViewCreated builds the adapter over projectsList, which the
 * projects observer refills in place. onResume reloads both projects and the count each time the
 * screen returns. Tapping a row sends the Project through the adapter's onClickSubject, and
 * showProjectTasks passes it on as JSON.
 */
package com.pribevel.corasproject.ui.projects

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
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
import android.widget.TextView
import android.widget.Toast

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.R
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.databinding.FragmentProjectsBinding
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.ui.MainActivity
import com.pribevel.corasproject.ui.tasks.TasksFragment
import com.pribevel.corasproject.util.projects.ProjectsAdapter
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProjectsFragment : Fragment() {

    companion object {
        fun newInstance(): ProjectsFragment = ProjectsFragment()
    }

    @Inject
    lateinit var gson: Gson

    private lateinit var viewModel: ProjectsViewModel
    private lateinit var projectsAdapter: ProjectsAdapter
    /**
     * Owned here but shared by reference with the adapter, so it is cleared and refilled rather
     * than replaced.
     */
    private val projectsList = ArrayList<Project>()

    /**
     * Nullable because these views exist only after the menu is prepared. A count that arrives
     * earlier is dropped by the safe calls.
     */
    private var notificationsCounterContainer: View? = null
    private var notificationsCounterTxt: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        initializeDagger()
        initViewModel()
        setBindings()
    }

    override fun onResume() {
        super.onResume()

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.title_projects)

        // Runs on every resume, so returning from tasks or notifications refreshes the list and
        // the badge.
        viewModel.loadProjects()
        viewModel.updateNotificationsCount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentProjectsBinding>(inflater,
                R.layout.fragment_projects, container, false)
        // Binding to the view model exposes its observable state to the layout.
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        projectsAdapter = ProjectsAdapter(context, projectsList)
        view.findViewById<RecyclerView>(R.id.projectsRecyclerView).adapter = projectsAdapter
        view.findViewById<RecyclerView>(R.id.projectsRecyclerView).layoutManager = LinearLayoutManager(context)

        // Errors are only printed, and the subscription is not kept or disposed here.
        projectsAdapter.onClickSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showProjectTasks(it) }, { it?.printStackTrace() })

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { onRefresh() }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.projects, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        val notificationsMenuItem = menu?.findItem(R.id.action_notifications)
        // A custom action view does not pass its clicks to the menu, so the click is forwarded by
        // hand to reuse the same handling.
        notificationsMenuItem?.actionView?.findViewById<FrameLayout>(R.id.notificationsLayout)?.setOnClickListener {
            onOptionsItemSelected(notificationsMenuItem)
        }
        notificationsCounterContainer = notificationsMenuItem?.actionView?.findViewById(R.id.view_alert_red_circle)
        notificationsCounterTxt = notificationsMenuItem?.actionView?.findViewById(R.id.view_alert_count_textview)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when {
            item?.itemId == R.id.action_notifications -> {
                (activity as MainActivity).openNotificationsActivity()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showProjectTasks(project: Project) {
        val bundle = Bundle()
        // The project travels as a JSON string under the key the tasks screen reads, serialized
        // with the injected Gson.
        bundle.putString("selectedProject", gson.toJson(project))

        val tasksFragment = TasksFragment()
        tasksFragment.arguments = bundle

        (activity as MainActivity).openProjectTasksFragment(tasksFragment)
    }

    private fun setBindings() {
        // Observed against the fragment lifecycle, not the view's. LOADING needs no case here,
        // since the layout's bound flags cover it.
        viewModel.projectsResource.observe(this, Observer {
            when {
                it?.status == Resource.Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                it?.status == Resource.Status.SUCCESS -> {
                    // The contents are replaced, not appended, so repeated loads do not duplicate
                    // rows.
                    projectsList.clear()
                    projectsList.addAll(it.data!!.toList())
                    projectsAdapter.notifyDataSetChanged()
                }
            }
        })

        viewModel.notificationsCount.observe(this, Observer {
            // Null and zero both hide the badge. For a count of 3, the circle is shown with the
            // text "3".
            if (it != null && it != 0) {
                notificationsCounterContainer?.visibility = View.VISIBLE
                notificationsCounterTxt?.text = it.toString()
            } else {
                notificationsCounterContainer?.visibility = View.GONE
            }
        })
    }

    private fun onRefresh() {
        // True marks a swipe refresh as user-initiated, while onResume uses the default.
        viewModel.loadProjects(true)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProjectsViewModel::class.java)
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
