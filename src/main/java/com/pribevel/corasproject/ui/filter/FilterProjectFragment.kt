package com.pribevel.corasproject.ui.filter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView

import com.pribevel.corasproject.R
import com.pribevel.corasproject.remote.entity.Project

/**
 * This controller fragment should be display in the FilterActivity and allow user to choose a list
 * of projects
 */
class FilterProjectFragment : Fragment() {

    companion object {
        fun newInstance(): FilterProjectFragment {
            return FilterProjectFragment()
        }
    }

    private lateinit var selectedProjects: ArrayList<Project?>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_selection, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val filterActivity = activity as FilterActivity
        // The click listener clears and refills this list in place. The apply button only goes
        // back, so these edits are the only place the selection is recorded.
        this.selectedProjects = filterActivity.filter.projects

        // Get all the projects, a project without title stands for "my work"
        val allProjects = filterActivity.allProjects!!
        // A null project is labelled with the "my work" string. Row i still corresponds to
        // allProjects[i], including the null entry.
        val allItems = allProjects.map { it?.title ?: getString(R.string.project_my_work) }
        // Get all the selected projects
        val selectedItems = selectedProjects.map { it?.title ?: getString(R.string.project_my_work) }

        // Multiple choice logic start from here
        this.view!!.findViewById<ListView>(R.id.itemsListView).choiceMode =
            ListView.CHOICE_MODE_MULTIPLE

        this.view!!.findViewById<ListView>(R.id.itemsListView).adapter = ArrayAdapter(
            context, R.layout.template_filter_multiple_choice,
            allItems
        )

        // Set the item that have already been selected
        for (item in selectedItems)
            // Rows are matched by label, so a selected null project checks the "my work" row.
            // Equal titles resolve to the first such row.
            this.view!!.findViewById<ListView>(R.id.itemsListView).setItemChecked(
                allItems.indexOf(item),
                true
            )
        // Setup the clicked listener that controls what will happen
        this.view!!.findViewById<ListView>(R.id.itemsListView).setOnItemClickListener { _, _, _, _ ->
            selectedProjects.clear()
            // Adds allProjects entries, including a null one, in row order on every click, not in
            // the order the rows were tapped.
            val checkedPositions = this.view!!.findViewById<ListView>(R.id.itemsListView).checkedItemPositions
            (0..allItems.size).filter { checkedPositions.get(it) }.forEach { selectedProjects.add(allProjects[it]) }
        }
        // Multiple choice logic ends here

        this.view!!.findViewById<Button>(R.id.applyFiltersBtn).setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
