/*
 * Declares the Retrofit calls that read, create and edit tasks in one tasks list of a connection.
 * Every call sends the app ID as a header and fills the connection and list IDs into the path. The
 * two list calls hit the same endpoint and differ only in the item type the response is parsed
 * into.
 */
package com.pribevel.corasproject.remote.tasks

import com.pribevel.corasproject.remote.RemoteContract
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

    /**
     * Sends the whole Task as the body and emits the Task the server returns.
     */
    @PUT(RemoteContract.EDIT_TASK)
    fun edit(@Header(RemoteContract.APP_ID_HEADER) appId: String, @Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String, @Path(RemoteContract.TASKS_LIST_ID_PATH) tasksListId: String, @Path(RemoteContract.TASK_ID_PATH) taskId: String, @Body task: Task): Observable<Task>

    /**
     * Creates a task from the body, so no task ID goes in the path.
     */
    @POST(RemoteContract.NEW_TASK)
    fun new(@Header(RemoteContract.APP_ID_HEADER) appId: String, @Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String, @Path(RemoteContract.TASKS_LIST_ID_PATH) tasksListId: String, @Body task: Task): Observable<Task>

    @GET(RemoteContract.GET_TASK)
    fun get(@Header(RemoteContract.APP_ID_HEADER) appId: String, @Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String, @Path(RemoteContract.TASKS_LIST_ID_PATH) tasksListId: String, @Path(RemoteContract.TASK_ID_PATH) taskId: String): Observable<Task>

    /**
     * Parses items as TaskTitle rather than Task. skip and take page the results, so skip 50 with
     * take 50 asks for the second page of 50. The defaults apply only to Kotlin callers, and a
     * null orderBy leaves that query parameter out.
     */
    @GET(RemoteContract.GET_TASKS)
    fun getAllTasks(@Header(RemoteContract.APP_ID_HEADER) appId: String, @Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String, @Path(RemoteContract.TASKS_LIST_ID_PATH) tasksListId: String,
                    @Query(RemoteContract.TASKS_SKIP_PARAM) skip: Int = 0, @Query(RemoteContract.TASKS_TAKE_PARAM) take: Int = 50, @Query(RemoteContract.TASKS_ORDER_BY_PARAM) orderBy: String?,
                    @Query(RemoteContract.TASKS_FILTER_PARAM) filter: String, @Query(RemoteContract.TASKS_COUNT_ENABLED_PARAM) countEnabled: Boolean = true): Observable<ODataValues<TaskTitle>>

    /**
     * Same request as getAllTasks, but each item is parsed into a full Task.
     */
    @GET(RemoteContract.GET_TASKS)
    fun getAll(@Header(RemoteContract.APP_ID_HEADER) appId: String, @Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String, @Path(RemoteContract.TASKS_LIST_ID_PATH) tasksListId: String,
               @Query(RemoteContract.TASKS_SKIP_PARAM) skip: Int = 0, @Query(RemoteContract.TASKS_TAKE_PARAM) take: Int = 50, @Query(RemoteContract.TASKS_ORDER_BY_PARAM) orderBy: String?,
               @Query(RemoteContract.TASKS_FILTER_PARAM) filter: String, @Query(RemoteContract.TASKS_COUNT_ENABLED_PARAM) countEnabled: Boolean = true): Observable<ODataValues<Task>>
}
