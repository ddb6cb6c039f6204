/*
 * Holds one notification for the controller layer; its type and task id may be null.
 */
package com.pribevel.corasproject.controller.entity

import com.pribevel.corasproject.remote.entity.NotificationType
import java.util.Date

data class NotificationBase(
        val description: String,
        val type: NotificationType?,
        val date: Date,
        val taskId: String?
)
