/*
 * Hosts the filter-editing screens as fragments in one container. It decodes the filter being
 * edited, the project list and the member list from JSON extras with the injected Gson, and the
 * fragments read and change these public fields directly. The summary fragment is shown first, and
 * each open method pushes a detail fragment onto the back stack. applyFilter sends the current
 * filter back as JSON in the result and closes the screen.
 */
package com.pribevel.corasproject.ui.filter

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.R
import com.pribevel.corasproject.remote.entity.Member
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.ui.tasks.Filter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import javax.inject.Inject

class FilterActivity : AppCompatActivity() {
    lateinit var filter: Filter
    /**
     * Stays null when no "projects" extra is passed; the summary fragment then leaves out the
     * project row.
     */
    var allProjects: ArrayList<Project?>? = null
    /**
     * Stays empty when no "assignees" extra is passed.
     */
    var allMembers: ArrayList<Member> = arrayListOf()

    @Inject
    lateinit var gson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        // Must run before any JSON is decoded, because gson is lateinit and is only set by this
        // injection.
        initializeDagger()

        // The "filter" extra is required: without it the lateinit filter stays unset and the first
        // read throws. A recreated screen takes the filter being edited from its saved state.
        (savedInstanceState?.getString("filter") ?: intent.extras?.getString("filter", null))?.let {
            filter = gson.fromJson(it, Filter::class.java)
        }
        intent.extras?.getString("projects", null)?.let {
            val listType = object : TypeToken<ArrayList<Project>>() {}.type
            allProjects = gson.fromJson(it, listType)
            // A null entry stands for the user's own work
            allProjects?.add(0, null)
        }
        intent.extras?.getString("assignees", null)?.let {
            val listType = object : TypeToken<ArrayList<Member>>() {}.type
            allMembers = gson.fromJson(it, listType)
        }

        initActionBar()
        // A recreated screen gets its fragments and back stack back from the fragment manager
        if (savedInstanceState == null) showFragment(FilterAllFragment.newInstance())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("filter", gson.toJson(filter))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_reset_filter -> {
                // Reset returns a fresh Filter as the result straight away instead of showing the
                // cleared values on screen.
                filter = Filter()
                applyFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // With one entry only the summary fragment is on the stack, and popping it would leave the
        // container empty, so the screen closes without setting a result.
        if (fragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    fun openProjectFilter() {
        showFragment(FilterProjectFragment.newInstance())
    }

    fun openAssigneeFilter() {
        showFragment(FilterAssigneeFragment.newInstance())
    }

    fun openStatusFilter() {
        showFragment(FilterStatusFragment.newInstance())
    }

    fun openDateFilter() {
        showFragment(FilterDateFragment.newInstance())
    }

    fun applyFilter() {
        setResult(
            RESULT_OK,
            Intent().putExtra("filter", gson.toJson(filter))
        )
        finish()
    }

    private fun showFragment(fragmentToShow: Fragment) {
        // The tag is the simple class name, so a fragment of that class already known to the
        // manager is reused instead of the new instance. Every call still adds a back-stack entry.
        val fragment = supportFragmentManager.findFragmentByTag(fragmentToShow.javaClass.simpleName)
            ?: fragmentToShow
        supportFragmentManager.beginTransaction().replace(
            R.id.contentContainer,
            fragment,
            fragment.javaClass.simpleName
        ).addToBackStack(fragment.javaClass.simpleName).commit()
        // Runs the commit right away, so the fragment is attached and the back-stack count is
        // current before this returns.
        supportFragmentManager.executePendingTransactions()
    }

    private fun initActionBar() {
        supportActionBar?.setTitle(getString(R.string.filter_title))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
