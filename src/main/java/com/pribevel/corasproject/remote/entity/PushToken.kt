/*
 * Carries a member's device push token, with type defaulting to "android".
 */
package com.pribevel.corasproject.remote.entity

data class PushToken(
    val id: String?,
    val pushToken: String,
    val memberId: String,
    val type: String = "android"
)
