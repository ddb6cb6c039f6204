/*
 * Keeps one shared LiveData of notifications and refreshes it from the remote service, mapping
 * each remote entity to a NotificationBase. fetchAll may first set a loading state, then starts
 * the request on the IO scheduler. It delivers a success list or an error message on the main
 * thread.
 */
package com.pribevel.corasproject.controller.notifications

import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.entity.NotificationBase
import com.pribevel.corasproject.remote.notifications.NotificationsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationsControllerImpl(private val notificationsService: NotificationsService) : NotificationsController {

    override val notifications = MutableLiveData<Resource<List<NotificationBase>>>()

    override fun fetchAll(userInitiated: Boolean) {

        if (!userInitiated) {
            // Automatic update loads only if no cache was received
            if (notifications.value?.data.isNullOrEmpty())
                notifications.value = Resource.loading()
        } else {
            // User triggered refresh
            notifications.value = Resource.loading()


        }

        notificationsService.getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {

                            // The previous data is replaced wholesale by the mapped list, and the
                            // description is taken from the entity's nested fields.
                            notifications.value = Resource.success(it.value.map { entity ->
                                NotificationBase(
                                        entity.fields.description,
                                        entity.notificationType,
                                        entity.createDate,
                                        entity.taskId
                                )
                            })

                        },
                        { notifications.value = Resource.error(it.localizedMessage) }
                )
    }
}
