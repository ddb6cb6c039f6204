/*
 * Enumerates the keys a list can be sorted by: date, status, project or title.
 */
package com.pribevel.corasproject.ui.tasks

enum class SortBy {
    DATE, STATUS, PROJECT, TITLE
}
