/*
 * Login screen that binds its layout to a LoginViewModel, sends credentials when the login button
 * is pressed, and reacts to the returned authentication result. The view model must exist before
 * the binding is created, because the layout reads its busy and can-login flags. A click sets the
 * busy state, observes the LiveData from login(), and restores the flags once a response arrives.
 * A successful response replaces the whole task with MainActivity. A failed response shows its
 * message, or a default text.
 */
package com.pribevel.corasproject.ui.login

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import com.pribevel.corasproject.R
import com.pribevel.corasproject.databinding.ActivityLoginBinding
import com.pribevel.corasproject.remote.authentication.AuthenticationResponse
import com.pribevel.corasproject.ui.MainActivity

class LoginActivity : AppCompatActivity() {
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // initViewModel must run first, since setBinding assigns the lateinit loginViewModel to
        // the binding and would throw if it were still unset.
        initViewModel()
        setBinding()
    }

    private fun initViewModel() {
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    private fun setBinding() {
        val loginBinding: ActivityLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        loginBinding.viewModel = loginViewModel

        // These listeners are attached to views in the layout that was inflated by the binding
        // just above.
        findViewById<Button>(R.id.loginBtn).setOnClickListener { onLoginClicked() }
        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener {
            onBackPressed()
        }
    }

    private fun onLoginClicked() {
        // Sending the done action to the password field closes its editing state before the
        // request starts.
        findViewById<EditText>(R.id.passwordTxt).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Busy is set and login is disabled so that a second tap cannot start another request
        // while one is pending.
        loginViewModel.isBusy.set(true)
        loginViewModel.canLogin.set(false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        loginViewModel.login().observe(this, Observer {
            // The flags are reset on every emission, even a null one, so the button is enabled
            // again. Only a non-null response is handled further.
            loginViewModel.isBusy.set(false)
            loginViewModel.canLogin.set(true)
            it?.let {
                onAuthenticationResponse(it)
            }
        })
    }

    private fun onAuthenticationResponse(authenticationResponse: AuthenticationResponse) {
        if (authenticationResponse.success) {
            navigateToMainActivity()
        } else {
            showError(authenticationResponse.message)
        }
    }

    private fun navigateToMainActivity() {
        val intent = Intent(this@LoginActivity, MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task, so Back cannot
        // return to the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // Also finishes the activities in this task's affinity, closing the login screen.
        ActivityCompat.finishAffinity(this)
    }

    private fun showError(message: String?) {
        // A null message and an empty message both fall back to the default error text. Only a
        // non-empty message is shown as it stands.
        message?.let {
            if (it.isNotEmpty())
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            else
                Toast.makeText(this, getString(R.string.default_error_description), Toast.LENGTH_LONG).show()

        } ?: Toast.makeText(this, getString(R.string.default_error_description), Toast.LENGTH_LONG).show()
    }
}
