/*
 * Converts between a date and its M/d/yyyy text for two-way data binding, with toDate registered
 * as the inverse of toString. Both directions share one formatter, built once in the default
 * locale and time zone.
 */
package com.pribevel.corasproject.binding.date

import android.databinding.InverseMethod
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateToStringConverter {
    private const val dateFormatString = "M/d/yyyy"
    /**
     * SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over into a
     * later date instead of failing to parse.
     */
    private val dateFormat: DateFormat = SimpleDateFormat(dateFormatString, Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    @InverseMethod("toDate")
    @JvmStatic
    fun toString(date: Date?): String? {
        return if(date != null) {
            // The pattern drops the time of day, so a date that goes out and back through toDate
            // returns at local midnight.
            dateFormat.format(date)
        } else {
            null
        }
    }

    @JvmStatic
    fun toDate(dateString: String?): Date? {
        // Blank text maps to null so clearing the field clears the date; so does text not in
        // M/d/yyyy form.
        return if(dateString != null && dateString != "") {
            try {
                dateFormat.parse(dateString)
            } catch (e: ParseException) {
                null
            }
        } else {
            null
        }
    }
}
