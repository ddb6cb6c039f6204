/*
 * Routes app launch: if any of the eight stored session values is null or empty it opens signup,
 * and otherwise the main screen, forwarding a task id from the launch extras. Dagger injection
 * must come before the settings check. Both branches finish this activity, so it leaves the back
 * stack.
 */
package com.pribevel.corasproject.ui

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.ui.signup.SignupActivity
import com.pribevel.corasproject.util.settings.Settings

import javax.inject.Inject

class SplashActivity : AppCompatActivity() {
    @Inject lateinit var settings: Settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDagger()

        if (settings.authToken.isNullOrEmpty()
                || settings.appId.isNullOrEmpty()
                || settings.userId.isNullOrEmpty()
                || settings.tenantId.isNullOrEmpty()
                || settings.tasksListId.isNullOrEmpty()
                || settings.connectionId.isNullOrEmpty()
                || settings.projectsListId.isNullOrEmpty()
                || settings.teamMembersListId.isNullOrEmpty()) {
            navigateToLoginActivity()
        } else {
            // Launch extras use the key TaskId, which is renamed here to the taskId key that
            // MainActivity reads. A null value is forwarded and ignored there.
            val taskId = intent?.extras?.getString("TaskId", null)
            navigateToMainActivity(taskId)
        }
    }

    private fun navigateToMainActivity(taskId: String?) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("taskId", taskId)
        startActivity(intent)
        finish()
    }

    private fun navigateToLoginActivity() {
        val intent = Intent(this, SignupActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
