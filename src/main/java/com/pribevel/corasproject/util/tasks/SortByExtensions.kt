/*
 * Converts SortBy values to and from localized display strings read from four string resources.
 * Both directions use the same resources, so a string produced by toStr converts back to the same
 * SortBy.
 */
package com.pribevel.corasproject.util.tasks

import android.content.Context

import com.pribevel.corasproject.R
import com.pribevel.corasproject.ui.tasks.SortBy

object SortByExtensions {
    fun SortBy.toStr(context: Context) = when (this) {
        SortBy.DATE -> context.getString(R.string.sort_value_date)
        SortBy.STATUS -> context.getString(R.string.sort_value_status)
        SortBy.PROJECT -> context.getString(R.string.sort_value_project)
        SortBy.TITLE -> context.getString(R.string.sort_value_title)
    }

    /**
     * Compares the string for equality against each resource in the current locale. Any other
     * string falls back to DATE.
     */
    fun String.toSortBy(context: Context) = when (this) {
        context.getString(R.string.sort_value_date) -> SortBy.DATE
        context.getString(R.string.sort_value_status) -> SortBy.STATUS
        context.getString(R.string.sort_value_project) -> SortBy.PROJECT
        context.getString(R.string.sort_value_title) -> SortBy.TITLE
        else -> SortBy.DATE
    }
}
