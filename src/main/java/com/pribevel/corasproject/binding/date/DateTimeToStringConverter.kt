/*
 * Formats an optional timestamp for display by comparing its calendar day with the current day,
 * using the default time zone and locale. A timestamp from today gets the time-only pattern, such
 * as "3:05 PM"; any other day also gets month, day and year.
 */
package com.pribevel.corasproject.binding.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateTimeToStringConverter {
    private const val dateTimeFormatString = "h:mm a M/d/yyyy"
    private const val timeFormatString = "h:mm a"

    @JvmStatic
    fun toString(date: Date?): String? {
        var formattedDateTime: String? = null
        if(date != null) {
            // Both year and day-of-year must match, so the same day number in another year still
            // gets the full pattern; a null date skips all of this and returns null.
            val calendarToday: GregorianCalendar = GregorianCalendar().apply { time = Date() }
            val calendarDate: GregorianCalendar = GregorianCalendar().apply { time = date }

            // Dates from today show only the time
            val dateTimeFormat = if(calendarToday[Calendar.YEAR] == calendarDate[Calendar.YEAR]
                    && calendarToday[Calendar.DAY_OF_YEAR] == calendarDate[Calendar.DAY_OF_YEAR]) {
                SimpleDateFormat(timeFormatString, Locale.getDefault())
            } else {
                SimpleDateFormat(dateTimeFormatString, Locale.getDefault())
            }

            formattedDateTime = dateTimeFormat.format(date)
        }
        return formattedDateTime
    }
}
