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
import com.pribevel.corasproject.remote.entity.Member

/**
 * This controller fragment should be display in the FilterActivity and allow user to choose a list
 * of assignee
 */
class FilterAssigneeFragment : Fragment() {

    /**
     * Factory taking no arguments. All state comes from the hosting FilterActivity in
     * onViewCreated.
     */
    companion object {
        fun newInstance(): FilterAssigneeFragment {
            return FilterAssigneeFragment()
        }
    }

    private lateinit var assignees: ArrayList<Member>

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
        this.assignees = filterActivity.filter.assignees

        // Get all the members
        val allMembers =
            filterActivity.allMembers.filterNotNull().distinctBy { it.id }
        // Row i shows allMembers[i]. The click listener relies on this to map checked positions
        // back to members, so both lists must keep the same order.
        val allItems = allMembers.map { it.displayName }
        // Get all the selected assignees
        val selectedItems = assignees.map { it.id }

        // Multiple choice logic start from here
        this.view!!.findViewById<ListView>(R.id.itemsListView).choiceMode =
            ListView.CHOICE_MODE_MULTIPLE

        this.view!!.findViewById<ListView>(R.id.itemsListView).adapter = ArrayAdapter(
            context, R.layout.template_filter_multiple_choice,
            allItems
        )

        // Set the item that have already been selected
        for (item in selectedItems)
            // Restored by member id, so members sharing a name keep their own rows.
            this.view!!.findViewById<ListView>(R.id.itemsListView).setItemChecked(
                allMembers.indexOfFirst { it.id == item },
                true
            )
        // Setup the clicked listener that controls what will happen
        this.view!!.findViewById<ListView>(R.id.itemsListView).setOnItemClickListener { _, _, _, _ ->
            assignees.clear()
            // The list is rebuilt from every checked position on each click, so it follows row
            // order, not click order.
            val checkedPositions = this.view!!.findViewById<ListView>(R.id.itemsListView).checkedItemPositions
            (0..allItems.size).filter { checkedPositions.get(it) }.forEach { assignees.add(allMembers[it]) }
        }
        // Multiple choice logic ends here

        this.view!!.findViewById<Button>(R.id.applyFiltersBtn).setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
