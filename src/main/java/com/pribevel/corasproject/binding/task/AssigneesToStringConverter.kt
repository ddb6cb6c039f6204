package com.pribevel.corasproject.binding.task

import com.pribevel.corasproject.remote.entity.Member

object AssigneesToStringConverter {
    @JvmStatic
    fun toString(projects: List<Member>?): String? {
        // A null list gives null and an empty list gives "".
        return projects?.joinToString(", ") { project -> project.displayName }
    }
}
