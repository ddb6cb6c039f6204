/*
 * Shows the summary of the filter being edited, with one row for each category. The project row
 * appears only when the host received a project list. Each row pairs a category name with a short
 * text for its current value, built from the host's filter. Tapping a row opens that category's
 * detail screen through the host. The Apply button returns the filter through the host. The rows
 * are rebuilt from the host's filter each time the view is created, so they show changes made on
 * the detail screens.
 */
package com.pribevel.corasproject.ui.filter

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView

import com.pribevel.corasproject.R
import com.pribevel.corasproject.binding.date.DateToStringConverter
import com.pribevel.corasproject.util.filter.FiltersListAdapter
import com.pribevel.corasproject.util.tasks.StatusExtensions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

class FilterAllFragment : Fragment() {

    /**
     * Set in onViewCreated; the cast throws if the fragment is hosted by any other activity.
     */
    private lateinit var filterActivity: FilterActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterActivity = activity as FilterActivity

        val filters = arrayListOf<FilterValue>()

        if (filterActivity.allProjects != null) {
            val projectsFilterName = getString(R.string.filter_project)
            // A null project entry is shown with the "my work" string.
            val projects = filterActivity.filter.projects.map { it?.title ?: getString(R.string.project_my_work) }
            val projectsFilterValue = getSelectionFilterValue(projects)
            filters.add(FilterValue(projectsFilterName, projectsFilterValue))
        }

        val statusFilterName = getString(R.string.filter_status)
        val statuses = filterActivity.filter.statuses.map { with(StatusExtensions) { it.toStr(context!!) } }
        val statusFilterValue = getSelectionFilterValue(statuses)
        filters.add(FilterValue(statusFilterName, statusFilterValue))

        val dateFilterName = getString(R.string.filter_date)
        val dateFilterValue = getDateFilterValue(filterActivity.filter.fromDate, filterActivity.filter.toDate)
        filters.add(FilterValue(dateFilterName, dateFilterValue))

        val assigneeFilterName = getString(R.string.filter_assignee)
        val assignees = filterActivity.filter.assignees.map { it.displayName }
        val assigneeFilterValue = getSelectionFilterValue(assignees)
        filters.add(FilterValue(assigneeFilterName, assigneeFilterValue))

        FiltersListAdapter(context!!, filters).apply {
            // The clicked row's title is passed on, and onOpenFilter matches it against the same
            // string resources used as row names above.
            positionClicks
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onOpenFilter(it.title) },
                    { it?.printStackTrace() }
                )
        }.let {
            view.findViewById<ListView>(R.id.filtersListView).adapter = it
        }

        view.findViewById<Button>(R.id.applyFiltersBtn).setOnClickListener {
            filterActivity.applyFilter()
        }
    }

    /**
     * Matches on the displayed category name; a title that matches none of the four does nothing.
     */
    private fun onOpenFilter(filter: String) {
        when (filter) {
            getString(R.string.filter_project) -> filterActivity.openProjectFilter()
            getString(R.string.filter_status) -> filterActivity.openStatusFilter()
            getString(R.string.filter_date) -> filterActivity.openDateFilter()
            getString(R.string.filter_assignee) -> filterActivity.openAssigneeFilter()
        }
    }

    /**
     * Returns null for no selection, the single name for one, and the "multiple items" string for
     * more; for example ["A", "B"] gives that string, not a joined list.
     */
    private fun getSelectionFilterValue(filterValues: List<String?>) =
        when (filterValues.size) {
            0 -> null
            1 -> filterValues.first()
            else -> getString(R.string.filter_multiple_items)
        }

    /**
     * Returns null when neither date is set. Otherwise the range text depends on which converted
     * dates are non-null: both give the full range, only the start gives "from", and otherwise the
     * "up to" form is used.
     */
    private fun getDateFilterValue(fromDate: Date?, toDate: Date?) =
        if (fromDate == null && toDate == null) {
            null
        } else {
            val fromDateStr = DateToStringConverter.toString(fromDate)
            val toDateStr = DateToStringConverter.toString(toDate)
            if (fromDateStr != null && toDateStr != null) {
                getString(R.string.full_date, fromDateStr, toDateStr)
            } else {
                if (fromDateStr != null) {
                    getString(R.string.from_date, fromDateStr)
                } else {
                    getString(R.string.up_to_date, toDateStr)
                }
            }
        }

    companion object {
        fun newInstance() = FilterAllFragment()
    }
}
