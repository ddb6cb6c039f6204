package com.pribevel.corasproject.remote.authentication

/**
 * Only success is non-null; callers must handle absent message, ids and activation flag.
 */
data class AuthenticationResponse(
    val success: Boolean,
    val message: String?,
    val userId: String?,
    val tenantId: String?,
    val accountIsActivated: Boolean?
)
