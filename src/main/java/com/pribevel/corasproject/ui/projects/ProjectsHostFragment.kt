/*
 * Keeps the project screens in a child container, so opening a project's tasks stacks inside this
 * host and not in the activity. The root ProjectsFragment is created once per host, and it is only
 * inserted when the child back stack is empty. This stops a recreated view from covering stacked
 * tasks.
 */
package com.pribevel.corasproject.ui.projects

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pribevel.corasproject.R
import com.pribevel.corasproject.ui.tasks.TasksFragment
import com.pribevel.corasproject.util.BackStackFragment

class ProjectsHostFragment : BackStackFragment() {

    companion object {
        fun newInstance(): ProjectsHostFragment = ProjectsHostFragment()
    }

    private val fragment: Fragment = ProjectsFragment.newInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_host, container, false)

        if (childFragmentManager.backStackEntryCount == 0) {
            replaceFragment(fragment, false)
        }

        return view
    }

    /**
     * With addToBackstack, the replacement is tagged with the TasksFragment class name and can be
     * popped back. Without it, the root is swapped in place.
     */
    fun replaceFragment(fragment: Fragment, addToBackstack: Boolean) {
        if (addToBackstack) {
            childFragmentManager.beginTransaction().replace(R.id.hosted_fragment, fragment, TasksFragment::class.simpleName).addToBackStack(null).commit()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.hosted_fragment, fragment).commit()
        }
    }
}
