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
import com.pribevel.corasproject.remote.entity.Status
import com.pribevel.corasproject.util.tasks.StatusExtensions

/**
 * This controller fragment should be display in the FilterActivity and allow user to choose a list
 * of statuses
 */
class FilterStatusFragment : Fragment() {

    companion object {
        fun newInstance(): FilterStatusFragment {
            return FilterStatusFragment()
        }
    }

    private lateinit var selectedStatuses: ArrayList<Status>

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
        selectedStatuses = filterActivity.filter.statuses

        // Get all the statuses
        val allItems = Status.values().map { with(StatusExtensions) { it.toStr(context!!) } }
        // Get all the selected statuses
        val selectedItems = selectedStatuses.map { with(StatusExtensions) { it.toStr(context!!) } }

        // Multiple choice logic start from here
        this.view!!.findViewById<ListView>(R.id.itemsListView).choiceMode =
            ListView.CHOICE_MODE_MULTIPLE

        // Row order follows Status.values(), labelled through StatusExtensions.toStr.
        this.view!!.findViewById<ListView>(R.id.itemsListView).adapter = ArrayAdapter(
            context, R.layout.template_filter_multiple_choice,
            allItems
        )

        // Set the item that have already been selected
        for (item in selectedItems)
            // Selected statuses are matched to rows by their label; indexOf takes the first row
            // with an equal label.
            this.view!!.findViewById<ListView>(R.id.itemsListView).setItemChecked(
               allItems.indexOf(item),
                true
            )
        // Setup the clicked listener that controls what will happen
        this.view!!.findViewById<ListView>(R.id.itemsListView).setOnItemClickListener { _, _, _, _ ->
            selectedStatuses.clear()
            // Each checked row's status is recovered from its label via StatusExtensions.toStatus,
            // not by indexing Status.values().
            val checkedPositions = this.view!!.findViewById<ListView>(R.id.itemsListView).checkedItemPositions
            (0..allItems.size).filter { checkedPositions.get(it) }.forEach { selectedStatuses.add(with(StatusExtensions) { allItems[it].toStatus(context!!) }) }
        }
        // Multiple choice logic ends here

        this.view!!.findViewById<Button>(R.id.applyFiltersBtn).setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
