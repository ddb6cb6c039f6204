package com.pribevel.corasproject.remote.projects

import com.pribevel.corasproject.remote.entity.ODataValues
import com.pribevel.corasproject.remote.entity.Project
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ProjectsService {

    /**
     * Sorting by Title is done by the server; the $ is escaped so Kotlin does not read $orderby as
     * a string template.
     */
    @GET("odata/Connections('{connectionId}')/Lists('{projectsListId}')/ListItems?\$orderby=Title")
    fun getAll(@Path("connectionId") connectionId: String, @Path("projectsListId") projectsListId: String): Observable<ODataValues<Project>>
}
