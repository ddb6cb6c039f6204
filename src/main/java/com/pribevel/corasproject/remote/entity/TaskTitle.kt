/*
 * Pairs a task id with its title, and either may be null.
 */
package com.pribevel.corasproject.remote.entity

data class TaskTitle(
    val id: String?,
    val title: String?
)
