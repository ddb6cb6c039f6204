/*
 * Maps task Status values to and from localized resource strings, and steps a status forward or
 * backward through the order NOT_STARTED, IN_PROGRESS, COMPLETED.
 */
package com.pribevel.corasproject.util.tasks

import android.content.Context

import com.pribevel.corasproject.R
import com.pribevel.corasproject.remote.entity.Status

object StatusExtensions {
    fun Status.toStr(context: Context) = when (this) {
        Status.NOT_STARTED -> context.getString(R.string.task_status_not_started)
        Status.IN_PROGRESS -> context.getString(R.string.task_status_in_progress)
        Status.COMPLETED -> context.getString(R.string.task_status_completed)
    }

    /**
     * Unrecognized strings fall back to NOT_STARTED.
     */
    fun String.toStatus(context: Context) = when (this) {
        context.getString(R.string.task_status_not_started) -> Status.NOT_STARTED
        context.getString(R.string.task_status_in_progress) -> Status.IN_PROGRESS
        context.getString(R.string.task_status_completed) -> Status.COMPLETED
        else -> Status.NOT_STARTED
    }

    /**
     * A null status advances to NOT_STARTED, and COMPLETED has no next status, so it yields null.
     * For example, IN_PROGRESS.getNext() is COMPLETED.
     */
    fun Status?.getNext() = when (this) {
        Status.NOT_STARTED -> Status.IN_PROGRESS
        Status.IN_PROGRESS -> Status.COMPLETED
        null -> Status.NOT_STARTED
        else -> null
    }

    /**
     * NOT_STARTED and null both have no previous status and yield null.
     */
    fun Status?.getPrevious() = when (this) {
        Status.COMPLETED -> Status.IN_PROGRESS
        Status.IN_PROGRESS -> Status.NOT_STARTED
        else -> null
    }
}
