/*
 * Converts JSON values to and from a nullable Int, reading each value as a string and turning text
 * that does not parse into null.
 */
package com.pribevel.corasproject.remote.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

class IntTypeAdapter : TypeAdapter<Int>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader): Int? {
        if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            reader.nextNull()
            return null
        }
        val stringValue = reader.nextString()
        try {
            // Text such as "12.5" or "abc" makes parseInt throw, and the value becomes null.
            return Integer.parseInt(stringValue)
        } catch (ignored: Throwable) {
            return null
        }
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, value: Int?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(value)
    }
}
