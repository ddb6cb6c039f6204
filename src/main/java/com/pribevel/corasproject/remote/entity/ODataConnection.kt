/*
 * Carries just an id; as a data class, two connections are equal when ids match.
 */
package com.pribevel.corasproject.remote.entity

data class ODataConnection(val id: String)
