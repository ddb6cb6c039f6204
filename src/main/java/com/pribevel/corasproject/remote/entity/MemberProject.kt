/*
 * Holds a project link for a member; all three fields may be null.
 */
package com.pribevel.corasproject.remote.entity

data class MemberProject(
    val id: String?,
    val itemId: String?,
    val title: String?
)
