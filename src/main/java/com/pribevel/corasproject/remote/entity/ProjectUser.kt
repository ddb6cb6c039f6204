/*
 * Holds an id and title; Project's acquisitionPlan is a list of these.
 */
package com.pribevel.corasproject.remote.entity

data class ProjectUser(
    val id: String,
    val title: String
)
