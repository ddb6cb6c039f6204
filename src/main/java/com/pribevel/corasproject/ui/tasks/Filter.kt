package com.pribevel.corasproject.ui.tasks

import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.Member
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.remote.entity.Status
import com.pribevel.corasproject.util.endOfTheDay

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Task list filter. FilterActivity edits it; screens hand it to each other as Gson JSON.
 */
class Filter {
    /**
     * A null entry stands for the user's own work ("my work").
     */
    var projects = ArrayList<Project?>()
    var statuses = ArrayList<Status>()
    var assignees = ArrayList<Member>()
    var fromDate: Date? = null
    var toDate: Date? = null

    /**
     * Number of criteria in use; projects, statuses, the date range and assignees count one each.
     */
    fun getCount() = listOf(projects.isNotEmpty(), statuses.isNotEmpty(),
            fromDate != null || toDate != null, assignees.isNotEmpty()).count { it }

    /**
     * The OData `$filter`: criteria joined by `and`, the values of one criterion joined by `or` in
     * parentheses, e.g. `(Project/Id eq '3' or Parent eq 'my work') and
     * (TaskStatusR_1508195821838 eq 'In Progress') and ModifiedDate ge 2026-01-01T00:00:00.000Z`.
     * Empty when nothing is selected.
     */
    override fun toString(): String {
        val dateFormat = SimpleDateFormat(RemoteContract.DATE_FORMAT, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return listOfNotNull(
                anyOf(projects.map {
                    if (it == null) "Parent eq '${RemoteContract.DEFAULT_PROJECT_ID}'"
                    else "${RemoteContract.TASK_PROJECT}/Id eq '${it.id}'"
                }),
                anyOf(statuses.map {
                    "${RemoteContract.TASK_STATUS} eq '" + when (it) {
                        Status.NOT_STARTED -> RemoteContract.STATUS_NOT_STARTED
                        Status.IN_PROGRESS -> RemoteContract.STATUS_IN_PROGRESS
                        Status.COMPLETED -> RemoteContract.STATUS_COMPLETED
                    } + "'"
                }),
                anyOf(assignees.map { "${RemoteContract.TASK_ASSIGNED_TO}/any(a:a/Id eq '${it.id}')" }),
                fromDate?.let { "${RemoteContract.TASK_MODIFIED_DATE} ge ${dateFormat.format(it)}" },
                toDate?.let { "${RemoteContract.TASK_MODIFIED_DATE} le ${dateFormat.format(it.endOfTheDay())}" }
        ).joinToString(" and ")
    }

    private fun anyOf(values: List<String>) = if (values.isEmpty()) null else values.joinToString(" or ", "(", ")")
}
