package com.pribevel.corasproject.remote.members

import com.pribevel.corasproject.remote.entity.ODataMember
import com.pribevel.corasproject.remote.entity.ODataValues

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface MembersService {
    /**
     * Both IDs go inside quoted OData key segments, e.g. Connections('abc').
     */
    @GET("odata/Connections('{connectionId}')/Lists('{membersListId}')/ListItems")
    fun getAll(@Path("connectionId") connectionId: String, @Path("membersListId") membersListId : String)
            : Observable<ODataValues<ODataMember>>
}
