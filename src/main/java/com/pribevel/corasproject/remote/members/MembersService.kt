/*
 * Retrofit interface that fetches a members list, wrapped in ODataValues and delivered through an
 * RxJava Observable. The connection id and list id fill the two path placeholders of GET_MEMBERS.
 */
package com.pribevel.corasproject.remote.members

import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.ODataMember
import com.pribevel.corasproject.remote.entity.ODataValues

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Path

interface MembersService {
    @GET(RemoteContract.GET_MEMBERS)
    fun getAll(@Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String, @Path(RemoteContract.MEMBERS_LIST_ID_PATH) membersListId : String)
            : Observable<ODataValues<ODataMember>>
}
