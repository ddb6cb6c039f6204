/*
 * Retrofit interface with one call, which takes no parameters and fetches all notifications,
 * wrapped in ODataValues and delivered through an RxJava Observable.
 */
package com.pribevel.corasproject.remote.notifications

import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.ODataNotification
import com.pribevel.corasproject.remote.entity.ODataValues

import io.reactivex.Observable

import retrofit2.http.GET

interface NotificationsService {
    /**
     * The query returns the newest notifications first.
     */
    @GET(RemoteContract.GET_NOTIFICATIONS)
    fun getAll() : Observable<ODataValues<ODataNotification>>
}
