/*
 * Lists the notification kinds; Gson reads and writes each constant as its snake_case string.
 */
package com.pribevel.corasproject.remote.entity

import com.google.gson.annotations.SerializedName

enum class NotificationType  {
    /**
     * Gson matches this string, not the constant's name, when reading or writing JSON.
     */
    @SerializedName("task_status_changed")
    TASK_STATUS_CHANGED,
    @SerializedName("user_assign")
    USER_ASSIGN,
    @SerializedName("user_unassign")
    USER_UNASSIGN,
}
