/*
 * Handles sign-up, sign-in, sign-out and a current-user check against an authentication service,
 * and turns each asynchronous result into a LiveData value. Each public request builds a fresh
 * MutableLiveData, runs the call on the io scheduler, delivers on the main thread, and returns the
 * LiveData before any result arrives. A successful sign-in chains further requests (current user,
 * project config, connections, lists), each storing ids in the shared settings before starting the
 * next. Only the last step emits success, and a failure at any step emits success = false instead.
 */
package com.pribevel.corasproject.controller.authentication

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.controller.pushtoken.PushTokenController
import com.pribevel.corasproject.remote.authentication.AuthenticationResponse
import com.pribevel.corasproject.remote.authentication.AuthenticationService
import com.pribevel.corasproject.remote.authentication.RegistrationRequest
import com.pribevel.corasproject.remote.authentication.RegistrationResponse
import com.pribevel.corasproject.remote.entity.ODataConnection
import com.pribevel.corasproject.remote.entity.ODataList
import com.pribevel.corasproject.util.settings.Settings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthenticationControllerImpl(
        private val authenticationService: AuthenticationService,
        private val pushTokenController: PushTokenController,
        private val settings: Settings) : AuthenticationController {

    /**
     * All six fields go unchanged into one request and the response is emitted as it is. A failure
     * becomes a RegistrationResponse with false and the error's message as a one-item list.
     */
    override fun create(firstName: String, secondName: String, email: String, companyName: String, password: String, confirmPassword: String): LiveData<RegistrationResponse> {
        val authResponseLiveData = MutableLiveData<RegistrationResponse>()
        authenticationService.create(
                RegistrationRequest(firstName, secondName, email, companyName, password, confirmPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onRegistrationResponse(it, authResponseLiveData) }, { onError(authResponseLiveData, it) })
        return authResponseLiveData
    }

    /**
     * The returned LiveData emits once: when the service rejects the login, when the account is
     * inactive, when a chained step fails, or after the lists step succeeds.
     */
    override fun authenticate(username: String, password: String): LiveData<AuthenticationResponse> {
        val authResponseLiveData = MutableLiveData<AuthenticationResponse>()
        authenticationService.authenticate(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAuthenticationResponse(it, authResponseLiveData) }, { onErrorWithMessage(authResponseLiveData, it) })
        return authResponseLiveData
    }

    override fun logOut() {

        // When a push token id is stored, settings are cleared only after the delete request's
        // LiveData emits. Otherwise they are cleared at once.
        if (settings.pushTokenId != null) {
            pushTokenController.delete(settings.pushTokenId!!)
                    .observeForever({
                        // The device push token is read before clear and written back after it, so
                        // it survives logout while every other setting is wiped.
                        val token = settings.pushToken
                        settings.clear()
                        settings.pushToken = token
                    })
        } else {
            settings.clear()
        }
    }

    private fun onRegistrationResponse(registrationResponse: RegistrationResponse, authResponseLiveData: MutableLiveData<RegistrationResponse>) {
        authResponseLiveData.value = registrationResponse
    }

    private fun onAuthenticationResponse(authResponse: AuthenticationResponse, authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        // A rejected login is forwarded unchanged, and settings are not touched.
        if (!authResponse.success) {
            authResponseLiveData.value = authResponse
        } else if (authResponse.accountIsActivated == false) {
            // Account is not activated. Notify the user.
            authResponseLiveData.value = AuthenticationResponse(
                    success = false,
                    message = authResponse.message,
                    userId = authResponse.userId,
                    tenantId = authResponse.tenantId,
                    accountIsActivated = authResponse.accountIsActivated)
        } else {
            // These ids must be stored before the chain starts, because onGetLists reads them back
            // to build the final success value.
            settings.userId = authResponse.userId
            settings.tenantId = authResponse.tenantId

            // The stored push token is registered with the server only when one exists.
            if (settings.pushToken != null) {
                pushTokenController.create(settings.pushToken ?: "")
            }

            // A failure here emits a plain failure with no message, unlike the later steps, which
            // pass the error text on.
            authenticationService.currentUser()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onGetCurrentUser(it.displayName, authResponseLiveData) }, { onError(authResponseLiveData) })
        }
    }

    /**
     * Only reports whether the current-user request succeeded. The user data is discarded and
     * settings are left unchanged.
     */
    override fun getCurrentUser(): LiveData<AuthenticationResponse> {
        val authResponseLiveData = MutableLiveData<AuthenticationResponse>()
        authenticationService.currentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(authResponseLiveData) }, { onError(authResponseLiveData) })
        return authResponseLiveData
    }

    /**
     * The id of the last project config entry becomes appId. An empty list yields null.
     */
    private fun onGetCurrentUser(userDisplayName: String?, authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        settings.userDisplayName = userDisplayName
        authenticationService.getProjectConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGetProjectConfig(it.value.lastOrNull()?.id, authResponseLiveData) }, { onErrorWithMessage(authResponseLiveData, it) })
    }

    private fun onGetProjectConfig(appId: String?, authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        settings.appId = appId

        // appId may be null here and is passed on as it is.
        authenticationService.getConnections(appId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGetConnections(it.value, authResponseLiveData) }, { onErrorWithMessage(authResponseLiveData, it) })
    }

    /**
     * This overload stores the received string directly as connectionId.
     */
    private fun onGetConnections(connections: String, authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        settings.connectionId = connections

        // getLists reads appId and connectionId back from settings, so it only works after
        // onGetProjectConfig and the assignment above have run.
        authenticationService.getLists(settings.appId!!, settings.connectionId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGetLists(it?.value, authResponseLiveData) }, { onErrorWithMessage(authResponseLiveData, it) })
    }

    private fun onGetConnections(connections: List<ODataConnection>?, authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        // The first connection's id is used. A null or empty list stores null.
        settings.connectionId = connections?.firstOrNull()?.id

        authenticationService.getLists(settings.appId!!, settings.connectionId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGetLists(it?.value, authResponseLiveData) }, { onErrorWithMessage(authResponseLiveData, it) })
    }


    /**
     * Lists are matched by exact title, and the first match wins. For example, if only "Tasks" and
     * "Projects" come back, teamMembersListId is stored as null and sign-in still succeeds.
     */
    private fun onGetLists(lists: List<ODataList>?, authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        val tasksList = lists?.firstOrNull { it.title == TASKS_LIST_TITLE }
        val projectsList = lists?.firstOrNull { it.title == PROJECTS_LIST_TITLE }
        val teamMembersList = lists?.firstOrNull { it.title == TEAM_MEMBERS_LIST_TITLE }

        settings.tasksListId = tasksList?.id
        settings.projectsListId = projectsList?.id
        settings.teamMembersListId = teamMembersList?.id

        // userId and tenantId come from the values stored in onAuthenticationResponse, not from
        // the latest response.
        authResponseLiveData.value = AuthenticationResponse(success = true, userId = settings.userId, tenantId = settings.tenantId, accountIsActivated = true)
    }

    /**
     * This is a failure with no message, used by the current-user requests.
     */
    private fun onError(authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        authResponseLiveData.value = AuthenticationResponse(success = false)
    }

    private fun onSuccess(authResponseLiveData: MutableLiveData<AuthenticationResponse>) {
        authResponseLiveData.value = AuthenticationResponse(success = true)
    }

    /**
     * The error's localized message is carried so the caller can show it.
     */
    private fun onErrorWithMessage(authResponseLiveData: MutableLiveData<AuthenticationResponse>, error: Throwable) {
        authResponseLiveData.value = AuthenticationResponse(success = false, message = error.localizedMessage)
    }

    /**
     * This is the registration counterpart of the helpers above, with the message wrapped in a
     * one-item list.
     */
    private fun onError(registerResponseLiveData: MutableLiveData<RegistrationResponse>, t: Throwable) {
        registerResponseLiveData.value = RegistrationResponse(false, listOf(t.localizedMessage))
    }

    /**
     * These titles are compared case-sensitively with the titles returned by getLists.
     */
    private companion object {
        private const val PROJECTS_LIST_TITLE = "Projects"
        private const val TASKS_LIST_TITLE = "Tasks"
        private const val TEAM_MEMBERS_LIST_TITLE = "Team Members"
    }
}
