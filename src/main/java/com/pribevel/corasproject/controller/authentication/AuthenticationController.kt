/*
 * Declares sign-in, registration, sign-out and current-user lookup. Each call except logOut
 * returns LiveData that the caller observes to get its response.
 */
package com.pribevel.corasproject.controller.authentication

import android.arch.lifecycle.LiveData
import com.pribevel.corasproject.remote.authentication.AuthenticationResponse
import com.pribevel.corasproject.remote.authentication.RegistrationResponse

interface AuthenticationController {
    fun authenticate(username: String, password: String): LiveData<AuthenticationResponse>
    /**
     * Registration takes the password and its confirmation separately; this interface does not say
     * where they are checked against each other.
     */
    fun create(firstName: String,
               secondName: String,
               email: String,
               companyName: String,
               password: String,
               confirmPassword: String): LiveData<RegistrationResponse>
    fun logOut()
    fun getCurrentUser(): LiveData<AuthenticationResponse>
}
