/*
 * Lists task progress states, which Gson reads and writes using their display strings.
 */
package com.pribevel.corasproject.remote.entity

import com.google.gson.annotations.SerializedName

enum class Status {
    /**
     * An empty string from the server also parses as NOT_STARTED.
     */
    @SerializedName(value = "Not Started", alternate = [""])
    NOT_STARTED,

    @SerializedName("In Progress")
    IN_PROGRESS,

    @SerializedName("Completed")
    COMPLETED
}
