package com.pribevel.corasproject.remote.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Helper class for parsing dates to UTC
 * timezone.
 */
class GsonUTCDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val serializeDateFormat: DateFormat = SimpleDateFormat(
            ISO_WITH_MILLIS_AND_TZ_FMT,
            Locale.US)
    private val deserializeDateFormat: DateFormat

    init {
        // Both formats use UTC and Latin digits, so output and parsing do not depend on the device
        // time zone or locale.
        this.serializeDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        this.deserializeDateFormat = SimpleDateFormat(
                ISO_WITH_MILLIS_AND_TZ_FMT.substring(0, 21),
                Locale.US)
        this.deserializeDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Writes for example "2020-01-02T03:04:05.123Z"; the Z is a literal, which is only correct
     * because the formatter is in UTC.
     */
    override fun serialize(date: Date?, typeOfSrc: Type?,
                           context: JsonSerializationContext?): JsonElement {
        // See how SimpleDateFormat is initialized in the constructor
        return JsonPrimitive(this.serializeDateFormat.format(date))
    }

    /**
     * Input is cut to its first 19 characters, so "2020-01-02T03:04:05.123Z" becomes
     * "2020-01-02T03:04:05". Input shorter than 19 characters throws in substring, and a null
     * element parses "" and throws ParseException.
     */
    override fun deserialize(jsonElement: JsonElement?, typeOfT: Type?,
                             context: JsonDeserializationContext?): Date? {
        // Note I'm only picking out the first 19 characters. If you want the
        // milliseconds, then adjust accordingly.
        // See how SimpleDateFormat is initialized in the constructor

        val element: String = jsonElement?.asString?.substring(0, 19) ?: ""
        return this.deserializeDateFormat.parse(element)
    }

    companion object {

        private const val ISO_WITH_MILLIS_AND_TZ_FMT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
