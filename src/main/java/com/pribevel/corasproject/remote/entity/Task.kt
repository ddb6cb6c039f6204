/*
 * Describes a project task exchanged with the remote service through Gson, covering dates,
 * assignees, work figures and parent links. The fields declared var (parent, original and
 * parent-list ids, position, completion and status) can be changed after parsing.
 */
package com.pribevel.corasproject.remote.entity

import com.google.gson.annotations.SerializedName
import com.pribevel.corasproject.remote.RemoteContract
import java.util.Date

data class Task(
    val id: String?,
    val title: String?,
    val project: Project?,

    @SerializedName("Parent")
    var parentId: String?,

    val startDate: Date?,
    val endDate: Date?,
    val milestone: Boolean?,
    val work: String?,
    val actualWork: String?,
    var complete: String?,
    val keyMilestoneComment: String?,
    val assignedTo: List<Member>?,
    val modifiedDate: Date? = null,

    var orginalId: String? = null,
    var parentListId: String? = null,
    @SerializedName("position")
    var position: Int = 0,
    val configJSON: String = "{}",
    val description: String = "",
    val permissions: String? = "",
    val trackingId: String? = "",


    @SerializedName("AssignedTo@odata.type")
    val assignedToOdataType: String = "#Collection(PribevelCloud.Entities.User)"
) {
    // A missing status reads as NOT_STARTED
    @SerializedName(RemoteContract.TASK_STATUS)
    var status: Status? = null
        get() = field ?: Status.NOT_STARTED
}
