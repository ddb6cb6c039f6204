/*
 * Contract for a notifications store: fetchAll refreshes the shared notifications LiveData, which
 * callers observe for loading, success or error.
 */
package com.pribevel.corasproject.controller.notifications

import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.entity.NotificationBase

interface NotificationsController {
    fun fetchAll(userInitiated: Boolean = false)
    val notifications: MutableLiveData<Resource<List<NotificationBase>>>
}
