/*
 * Joins assignee display names with ", "; a null list gives null and an empty list gives an empty
 * string.
 */
package com.pribevel.corasproject.binding.task

import com.pribevel.corasproject.remote.entity.Member

object AssigneesToStringConverter {
    @JvmStatic
    fun toString(assignees: List<Member>?): String? {
        return assignees?.joinToString(", ") { member -> member.displayName }
    }
}
