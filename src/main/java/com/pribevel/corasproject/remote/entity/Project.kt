/*
 * Describes a project with a required id and title; strategy, description and acquisitionPlan may
 * be null.
 */
package com.pribevel.corasproject.remote.entity

data class Project(
    val id: String,
    val title: String,
    val technicalStrategy: TechnicalStrategy?,
    val description: String?,
    val acquisitionPlan: List<ProjectUser>?
)
