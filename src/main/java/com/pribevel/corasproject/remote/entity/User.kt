/*
 * Holds a user's display name and user name; either may be null.
 */
package com.pribevel.corasproject.remote.entity

data class User(val displayName: String?, val userName: String?)
