/*
 * Holds a member's id and display name, with a user name that may be null.
 */
package com.pribevel.corasproject.remote.entity

data class Member(
    val id: String,
    val displayName: String,
    val userName: String?
)
