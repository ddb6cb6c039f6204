/*
 * Mirrors the controller's notifications resource into this view model and turns each emission
 * into loading, refreshing and empty-list flags for data binding. The observer is registered in
 * init, after injection, and stays attached until onCleared removes it.
 */
package com.pribevel.corasproject.ui.notifications

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableBoolean

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.entity.NotificationBase
import com.pribevel.corasproject.controller.notifications.NotificationsController

import javax.inject.Inject

class NotificationsViewModel : ViewModel() {

    @Inject
    lateinit var notificationsController: NotificationsController

    var isRefreshing = ObservableBoolean(false)
    var isLoading = ObservableBoolean(false)
    var isNotificationsListEmpty = ObservableBoolean(false)

    var notificationsResource: MutableLiveData<Resource<List<NotificationBase>>> = MutableLiveData()

    private val notificationsObserver: Observer<Resource<List<NotificationBase>>>

    init {
        // Must run before the controller is used below, or reading the lateinit field throws.
        initializeDagger()

        notificationsObserver = Observer {
            // The stored value is read before it is replaced, so the first load with no data sets
            // isLoading, and a reload over existing data sets only isRefreshing.
            if (it?.status == Resource.Status.LOADING) {
                isLoading.set(notificationsResource.value?.data == null)
                isRefreshing.set(notificationsResource.value?.data != null)
            } else {
                isLoading.set(false)
                isRefreshing.set(false)
            }
            notificationsResource.value = it
            // A null resource or null data counts as not empty.
            isNotificationsListEmpty.set(it?.data?.isEmpty() == true)
        }
        // observeForever is needed because a view model has no lifecycle owner, so removal in
        // onCleared is what detaches it.
        notificationsController.notifications.observeForever(notificationsObserver)
    }

    override fun onCleared() {
        notificationsController.notifications.removeObserver(notificationsObserver)
    }

    fun loadNotifications(userInitiated: Boolean = false) {
        notificationsController.fetchAll(userInitiated)
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }

}
