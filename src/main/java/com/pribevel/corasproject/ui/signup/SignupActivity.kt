/*
 * Runs the sign-up screen. The layout is bound to a SignupViewModel, and each input layout gets a
 * validation rule with its error text. The sign-up button asks the view model to register and
 * observes the LiveData it returns. While a request is pending, isBusy is true and canLogin is
 * false, and both flip back when a value arrives. A successful response shows the thank-you
 * container, and a failed one shows a toast. Hiding signUpContainer is undone by the back arrow or
 * the back key, and both also clear the view model fields and the text boxes.
 */
package com.pribevel.corasproject.ui.signup

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.pribevel.corasproject.R
import com.pribevel.corasproject.databinding.ActivitySignupBinding
import com.pribevel.corasproject.remote.authentication.RegistrationResponse
import com.pribevel.corasproject.ui.login.LoginActivity
import com.pribevel.corasproject.util.clearFocus
import com.pribevel.corasproject.util.hideKeyboard
import com.pribevel.corasproject.util.isValidEmail
import com.pribevel.corasproject.util.validate

import kotlinx.android.synthetic.main.activity_signup.*

class SignupActivity : AppCompatActivity() {

    // Assigned in initViewModel before setBinding runs, so the binding and every listener use this
    // same instance.
    private lateinit var signupViewModel: SignupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup)
        initViewModel()
        setBinding()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun initViewModel() {
        signupViewModel = ViewModelProviders.of(this).get(SignupViewModel::class.java)
    }

    private fun setBinding() {

        // This must follow initViewModel, because the next line hands the view model to the
        // layout.
        val binding: ActivitySignupBinding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        binding.viewModel = signupViewModel

        signUpBtn.setOnClickListener {
            onSignUpClicked()
        }

        // This only hides signUpContainer. The back arrow and onBackPressed are the paths that
        // make it visible again.
        signUpButton.setOnClickListener {
            signUpContainer.visibility = View.GONE
        }

        back_arrow.setOnClickListener {
            hideKeyboard()
            clearFocus()
            signupViewModel.clearData()
            clearData()
            signUpContainer.visibility = View.VISIBLE
        }

        loginButton.setOnClickListener {
            navigateToLoginActivity()
        }

        goToLogin.setOnClickListener {
            navigateToLoginActivity()
            // finishAffinity closes this activity and the ones below it in the task, so pressing
            // back from login does not return here.
            ActivityCompat.finishAffinity(this)
        }

        // Each validate call pairs a predicate on the field text with the message shown when it
        // fails. For example, a five-character password fails the length >= 6 rule below.
        firstNameTextInputLayout.validate({ it.isNotEmpty() }, getString(R.string.field_cannot_be_empty))
        companyNameTextInputLayout.validate({ it.isNotEmpty() }, getString(R.string.field_cannot_be_empty))
        lastNameTextInputLayout.validate({ it.isNotEmpty() }, getString(R.string.field_cannot_be_empty))
        usernameTextInputLayout.validate({ it.isValidEmail() }, getString(R.string.valid_email_address_required))
        passwordTextInputLayout.validate({ it.length >= 6 }, getString(R.string.minimum_length))
        // passwordTxt is read each time the rule runs, so the confirmation is compared with
        // whatever password is typed at that moment.
        confirmPasswordTextInputLayout.validate({ it == passwordTxt.text.toString() }, getString(R.string.passwords_dont_match))
    }

    private fun navigateToLoginActivity() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        startActivity(loginIntent)
    }

    private fun onSignUpClicked() {

        passwordTxt.onEditorAction(EditorInfo.IME_ACTION_DONE)

        // Both flags are set before observing so the layout reflects the pending request. The
        // observer resets them when a value arrives.
        signupViewModel.isBusy.set(true)
        signupViewModel.canLogin.set(false)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        signupViewModel.signup().observe(this, Observer {
            // The reset runs for every emission, including null, while only a non-null response
            // reaches onRegistrationResponse.
            signupViewModel.isBusy.set(false)
            signupViewModel.canLogin.set(true)

            it?.let {
                onRegistrationResponse(it)
            }
        })
    }

    private fun onRegistrationResponse(registrationResponse: RegistrationResponse) {
        if (registrationResponse.success) {
            showThankYou()
        } else {
            showError(registrationResponse.messages)
        }
    }

    private fun showThankYou() {
        thankYouContainer.visibility = View.VISIBLE
        signUpBtn.visibility = View.GONE
    }

    private fun clearData() {
        firstNameTxt.text.clear()
        lastNameTxt.text.clear()
        companyNameTxt.text.clear()
        usernameTxt.text.clear()
        passwordTxt.text.clear()
        confirmPasswordTxt.text.clear()
    }

    override fun onBackPressed() {
        // A hidden signUpContainer means the other view is showing. In that case back restores the
        // form and clears all data instead of leaving the activity.
        if (signUpContainer.visibility == View.GONE) {
            hideKeyboard()
            clearFocus()
            signupViewModel.clearData()
            clearData()
            signUpContainer.visibility = View.VISIBLE
        }
        else {
            super.onBackPressed()
        }
    }

    private fun showError(messages: List<String>?) {
        // Null or empty messages fall back to the default description. Otherwise only the first
        // message is shown, so ["A", "B"] shows "A".
        if (messages.isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.default_error_description), Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this, messages.firstOrNull(), Toast.LENGTH_LONG).show()
        }
    }
}
