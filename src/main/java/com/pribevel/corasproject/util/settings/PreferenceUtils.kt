/*
 * Reads and writes string values in the app's default SharedPreferences, where a missing key reads
 * as null and writing null deletes the key.
 */
package com.pribevel.corasproject.util.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object PreferenceUtils {

    fun prefs(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    operator fun get(prefs: SharedPreferences, key: String): String? = prefs.getString(key, null)

    /**
     * A null value removes the key.
     */
    fun set(prefs: SharedPreferences, key: String, value: String?) {
        val editor = prefs.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        // apply updates the in-memory values at once and saves to disk in the background.
        editor.apply()
    }
}
