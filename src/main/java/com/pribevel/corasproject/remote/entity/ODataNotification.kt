/*
 * Gathers one notification's id, its NotificationType, the NotificationBase fields, the task id
 * and creation date.
 */
package com.pribevel.corasproject.remote.entity

import com.pribevel.corasproject.controller.entity.NotificationBase
import java.util.Date

data class ODataNotification(
    val id: String,
    val notificationType: NotificationType,
    val fields: NotificationBase,
    val taskId: String,
    val createDate: Date
)
