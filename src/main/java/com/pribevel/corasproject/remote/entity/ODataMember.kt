/*
 * Pairs a required team member with an optional MemberProject.
 */
package com.pribevel.corasproject.remote.entity

data class ODataMember(
    val teamMember: Member,
    val project: MemberProject?
)
