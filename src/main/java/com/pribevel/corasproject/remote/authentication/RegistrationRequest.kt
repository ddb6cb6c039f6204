/*
 * Holds the sign-up fields that `create` sends as the JSON request body.
 */
package com.pribevel.corasproject.remote.authentication

data class RegistrationRequest(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val companyName: String?,
    val password: String?,
    val confirmPassword: String?
)
