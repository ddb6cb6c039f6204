/*
 * Keeps session and list identifiers as string entries in a preferences store, which each instance
 * gets once from PreferenceUtils. Each property reads through PreferenceUtils' indexed get and
 * writes through its set, and each is tied to one key constant from the companion object. Nothing
 * is cached in this class, so other instances over the same store see the same values. clear wipes
 * the store in one step.
 */
package com.pribevel.corasproject.util.settings

import android.content.Context

class Settings(context: Context) {
    /**
     * Created once when the object is built; every accessor and clear go through this same store.
     */
    private val prefs = PreferenceUtils.prefs(context)

    var authToken: String?
        get() = PreferenceUtils[prefs, AUTH_TOKEN_ID]
        set(value) = PreferenceUtils.set(prefs, AUTH_TOKEN_ID, value)

    var userId: String?
        get() = PreferenceUtils[prefs, USER_ID]
        set(value) = PreferenceUtils.set(prefs, USER_ID, value)
        
    var userDisplayName: String?
        get() = PreferenceUtils[prefs, USER_DISPLAY_NAME]
        set(value) = PreferenceUtils.set(prefs, USER_DISPLAY_NAME, value)

    var tenantId: String?
        get() = PreferenceUtils[prefs, TENANT_ID]
        set(value) = PreferenceUtils.set(prefs, TENANT_ID, value)

    var appId: String?
        get() = PreferenceUtils[prefs, APP_ID]
        set(value) = PreferenceUtils.set(prefs, APP_ID, value)

    var connectionId: String?
        get() = PreferenceUtils[prefs, CONNECTION_ID]
        set(value) = PreferenceUtils.set(prefs, CONNECTION_ID, value)
        
    var tasksListId: String?
        get() = PreferenceUtils[prefs, TASKS_ID]
        set(value) = PreferenceUtils.set(prefs, TASKS_ID, value)


    var projectsListId: String?
        get() = PreferenceUtils[prefs, PROJECTS_ID]
        set(value) = PreferenceUtils.set(prefs, PROJECTS_ID, value)
        
    var teamMembersListId: String?
        get() = PreferenceUtils[prefs, TEAM_MEMBERS_ID]
        set(value) = PreferenceUtils.set(prefs, TEAM_MEMBERS_ID, value)
        
    var pushToken: String?
        get() = PreferenceUtils[prefs, PUSH_TOKEN_ID]
        set(value) = PreferenceUtils.set(prefs, PUSH_TOKEN_ID, value)
        
    /**
     * Uses a different key from pushToken, so the two values are stored separately.
     */
    var pushTokenId: String?
        get() = PreferenceUtils[prefs, PUSH_TOKEN_ODATA_ID]
        set(value) = PreferenceUtils.set(prefs, PUSH_TOKEN_ODATA_ID, value)

    /**
     * Clears every entry in the store, including keys not listed in the companion object, then
     * commits the removal with apply.
     */
    fun clear() {
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }


    /**
     * These are the stored key names. Renaming one leaves values saved under the old name
     * unreachable through these properties.
     */
    companion object {
        private const val AUTH_TOKEN_ID = "AUTH_TOKEN"
        private const val USER_ID = "USER_ID"
        private const val USER_DISPLAY_NAME = "USER_DISPLAY_NAME"
        private const val APP_ID = "APP_ID"
        private const val TENANT_ID = "TENANT_ID"
        private const val CONNECTION_ID = "CONNECTION_ID"
        private const val TASKS_ID = "TASKS_ID"
        private const val PROJECTS_ID = "PROJECTS_ID"
        private const val TEAM_MEMBERS_ID = "TEAM_MEMBERS_ID"
        private const val PUSH_TOKEN_ID = "PUSH_TOKEN_ID"
        private const val PUSH_TOKEN_ODATA_ID = "PUSH_TOKEN_ODATA_ID"
    }
}
