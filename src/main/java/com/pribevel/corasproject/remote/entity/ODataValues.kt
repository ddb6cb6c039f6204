/*
 * Generic wrapper whose items Gson fills from the "value" key; count comes from "@odata.count" and
 * stays null when absent.
 */
package com.pribevel.corasproject.remote.entity

import com.google.gson.annotations.SerializedName

data class ODataValues<T>(
    @SerializedName("value")
    val value: List<T>,
    @SerializedName("@odata.count")
    val count: Int?
)
