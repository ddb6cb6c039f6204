/*
 * Keeps the stored Firebase push token in step with the one Firebase hands out. The first token is
 * only saved to settings. A later, different token is sent through the controller and then saved,
 * and an equal one is ignored.
 */
package com.pribevel.corasproject.service

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.controller.pushtoken.PushTokenController
import com.pribevel.corasproject.util.settings.Settings
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import javax.inject.Inject

class FirebaseIDService : FirebaseInstanceIdService() {

    @Inject
    lateinit var pushTokenController: PushTokenController
    @Inject
    lateinit var settings: Settings // Handles settings operations.

    /**
     * Injection must run here, before onTokenRefresh reads the lateinit fields.
     */
    override fun onCreate() {
        initializeDagger()
    }

    override fun onTokenRefresh() {
        val refreshedToken = FirebaseInstanceId.getInstance().token!!

        // With no stored token yet, nothing is sent to the controller here.
        if (settings.pushToken == null) {
            println("Firebase token received")
            settings.pushToken = refreshedToken
        } else {
            if (refreshedToken != settings.pushToken) {
                //Token has changed

                pushTokenController.update(refreshedToken)
                settings.pushToken = refreshedToken
            }
        }
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
