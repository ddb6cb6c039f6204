package com.pribevel.corasproject.remote.tasks

import com.pribevel.corasproject.remote.entity.ODataValues
import com.pribevel.corasproject.remote.entity.Task
import com.pribevel.corasproject.remote.entity.TaskTitle
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TasksService {

    @PUT("odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems('{taskId}')")
    fun edit(@Header("AppId") appId: String, @Path("connectionId") connectionId: String, @Path("tasksListId") tasksListId: String, @Path("taskId") taskId: String, @Body task: Task): Observable<Task>

    @POST("odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems")
    fun new(@Header("AppId") appId: String, @Path("connectionId") connectionId: String, @Path("tasksListId") tasksListId: String, @Body task: Task): Observable<Task>

    @GET("odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems('{taskId}')")
    fun get(@Header("AppId") appId: String, @Path("connectionId") connectionId: String, @Path("tasksListId") tasksListId: String, @Path("taskId") taskId: String): Observable<Task>

    /**
     * Returns TaskTitle items, while getAll on the same URL returns full Task items.
     */
    @GET("odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems")
    fun getAllTasks(@Header("AppId") appId: String, @Path("connectionId") connectionId: String, @Path("tasksListId") tasksListId: String,
                    @Query("\$skip") skip: Int = 0, @Query("\$top") take: Int = 50, @Query("\$orderby") orderBy: String?,
                    @Query("\$filter") filter: String, @Query("\$count") countEnabled: Boolean = true): Observable<ODataValues<TaskTitle>>

    @GET("odata/Connections('{connectionId}')/Lists('{tasksListId}')/ListItems")
    fun getAll(@Header("AppId") appId: String, @Path("connectionId") connectionId: String, @Path("tasksListId") tasksListId: String,
               @Query("\$skip") skip: Int = 0, @Query("\$top") take: Int = 50, @Query("\$orderby") orderBy: String?,
               @Query("\$filter") filter: String, @Query("\$count") countEnabled: Boolean = true): Observable<ODataValues<Task>>
}
