package com.pribevel.corasproject.remote.notifications

import com.pribevel.corasproject.remote.entity.ODataNotification
import com.pribevel.corasproject.remote.entity.ODataValues

import io.reactivex.Observable

import retrofit2.http.GET

interface NotificationsService {
    /**
     * The dollar is escaped for Kotlin; the query returns the newest notifications first.
     */
    @GET("odata/Notifications?\$orderby=CreateDate desc")
    fun getAll() : Observable<ODataValues<ODataNotification>>
}
