/*
 * Binds a Status to a spinner position by enum ordinal, so the spinner entries must follow the
 * enum's declaration order.
 */
package com.pribevel.corasproject.binding.task

import android.databinding.InverseMethod
import com.pribevel.corasproject.remote.entity.Status

object StatusToSpinnerPositionConverter {
    @InverseMethod("toStatus")
    @JvmStatic
    fun toInt(status: Status?): Int {
        return status?.ordinal ?: 0
    }

    @JvmStatic
    fun toStatus(ordinal: Int): Status {
        // A position outside the enum's range throws instead of returning a status.
        return Status.values()[ordinal]
    }
}
