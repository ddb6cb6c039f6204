/*
 * Holds the sign-up form values and two observable flags read by the layout, and sends the values
 * to an injected AuthenticationController to create an account. Injection happens in init, so the
 * controller is set before signup() can be called. updateCanLogin derives canLogin from the six
 * fields, and clearData resets them to empty strings.
 */
package com.pribevel.corasproject.ui.signup

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableBoolean

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.controller.authentication.AuthenticationController
import com.pribevel.corasproject.remote.authentication.RegistrationResponse

import javax.inject.Inject

class SignupViewModel : ViewModel() {

    init {
        initializeDagger()
    }

    @Inject
    lateinit var authenticationController: AuthenticationController

    var firstName: String? = null
    var lastName: String? = null
    var companyName: String? = null
    var password: String? = null
    var confirmPassword: String? = null
    var username: String? = null
    var canLogin: ObservableBoolean = ObservableBoolean(false)
    var isBusy: ObservableBoolean = ObservableBoolean(false)

    fun signup(): LiveData<RegistrationResponse> {
        // Every field must be non-null here, or its !! throws. Arguments go in the order first
        // name, last name, username, company, password, confirmation.
        return authenticationController.create(
            firstName!!,
            lastName!!,
            username!!,
            companyName!!,
            password!!,
            confirmPassword!!
        )
    }

    fun updateCanLogin() {
        // A null field counts as empty through the elvis default, so canLogin stays false until
        // all six fields hold text.
        val isUsernameEmpty = username?.isEmpty() ?: true
        val isPasswordEmpty = password?.isEmpty() ?: true
        val isFirstnameEmpty = firstName?.isEmpty() ?: true
        val isLastnameEmpty = lastName?.isEmpty() ?: true
        val isCompanynameEmpty = companyName?.isEmpty() ?: true
        val isConfirmPasswordEmpty = confirmPassword?.isEmpty() ?: true

        // For example, with every field filled but password "abc123" and confirmPassword "abc124",
        // the result is still false.
        canLogin.set(
            !isUsernameEmpty && !isPasswordEmpty && !isFirstnameEmpty && !isLastnameEmpty &&
                            !isCompanynameEmpty && !isConfirmPasswordEmpty && password == confirmPassword
        )
    }

    fun clearData() {
        // Empty strings rather than null keep signup()'s assertions from throwing, and
        // updateCanLogin still treats them as empty.
        firstName = ""
        lastName = ""
        companyName = ""
        password = ""
        confirmPassword = ""
        username = ""
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
