/*
 * Holds the outcome of a login request, in which only `success` is required.
 */
package com.pribevel.corasproject.remote.authentication

data class AuthenticationResponse(
    val success: Boolean,
    val message: String? = null,
    val userId: String? = null,
    val tenantId: String? = null,
    val accountIsActivated: Boolean? = null
)
