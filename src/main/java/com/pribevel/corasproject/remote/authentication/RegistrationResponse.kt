/*
 * Holds the result of a registration call, with optional message text.
 */
package com.pribevel.corasproject.remote.authentication

data class RegistrationResponse(
    val success: Boolean,
    val messages: List<String>?,
    val errorMessage: String? = null
)
