/*
 * Declares the Retrofit call that loads the project list for one connection, with both IDs filled
 * into the request path.
 */
package com.pribevel.corasproject.remote.projects

import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.ODataValues
import com.pribevel.corasproject.remote.entity.Project
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The result comes wrapped in ODataValues, so callers unwrap the Project items from that envelope.
 */
interface ProjectsService {

    /**
     * Sorting by Title is done by the server.
     */
    @GET(RemoteContract.GET_PROJECTS)
    fun getAll(@Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String, @Path(RemoteContract.PROJECTS_LIST_ID_PATH) projectsListId: String): Observable<ODataValues<Project>>
}
