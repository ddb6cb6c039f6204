/*
 * Holds a list's title and id, both of which may be null.
 */
package com.pribevel.corasproject.remote.entity

data class ODataList(
    val title: String?,
    val id: String?,
)
