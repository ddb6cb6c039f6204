/*
 * Each Resource carries one of three states, and the companion factories fill in the fields for
 * each.
 */
package com.pribevel.corasproject.controller

/**
 * A generic class that contains data and status about loading this data.
 */
class Resource<out T> constructor(
    val status: Status,
    val data: T? = null,
    val message: String? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }

    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        /**
         * An error carries a message and can also keep data loaded before it, so the screen can
         * still show that data.
         */
        fun <T> error(message: String?, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        /**
         * Loading may carry earlier data.
         */
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data)
        }
    }
}
