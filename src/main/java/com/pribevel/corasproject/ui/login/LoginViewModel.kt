/*
 * Holds the login form state that the layout binds to, and hands the credentials to the injected
 * AuthenticationController. The can-login flag is on only when both fields are non-empty. The busy
 * flag is set and cleared by the activity.
 */
package com.pribevel.corasproject.ui.login

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableBoolean
import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.controller.authentication.AuthenticationController
import com.pribevel.corasproject.remote.authentication.AuthenticationResponse
import javax.inject.Inject

class LoginViewModel : ViewModel() {

    init {
        // This block is declared first, so it runs before the property initializers and the
        // controller is injected at construction.
        initializeDagger()
    }

    @Inject
    lateinit var authenticationController: AuthenticationController

    var username: String? = null
    var password: String? = null

    var canLogin: ObservableBoolean = ObservableBoolean(false)
    var isBusy: ObservableBoolean = ObservableBoolean(false)

    fun login(): LiveData<AuthenticationResponse> {
        // Both fields are force-unwrapped, so calling this while either one is null throws a
        // NullPointerException.
        return authenticationController.authenticate(username!!, password!!)
    }

    fun updateCanLogin() {
        // A null field counts as empty. For example, username "a" with password null leaves
        // canLogin false.
        val isUsernameEmpty = username?.isEmpty() ?: true
        val isPasswordEmpty = password?.isEmpty() ?: true

        canLogin.set(!isUsernameEmpty && !isPasswordEmpty)
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
