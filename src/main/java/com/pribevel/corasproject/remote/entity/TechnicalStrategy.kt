/*
 * Holds counts of tasks, risks and issues, each stored under a JSON key matching its property
 * name.
 */
package com.pribevel.corasproject.remote.entity

import com.google.gson.annotations.SerializedName

data class TechnicalStrategy(
    @SerializedName("tasksCount")
    val tasksCount: Int,
    @SerializedName("risksCount")
    val risksCount: Int,
    @SerializedName("issuesCount")
    val issuesCount: Int
)
