/*
 * Carries only the id of a project configuration.
 */
package com.pribevel.corasproject.remote.entity

data class ProjectConfig(
    val id: String
)
