package com.pribevel.corasproject.remote.gson

import com.pribevel.corasproject.remote.entity.Project
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

/**
 * Writes a Project in the item form that ProjectJsonDeserializer reads back: `TechnicalStrategy`
 * and `AcquisitionPlan` as JSON text. Null values are left out by Gson.
 */
class ProjectJsonSerializer : JsonSerializer<Project> {
    override fun serialize(src: Project, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val obj = JsonObject()
        obj.addProperty("Id", src.id)
        obj.addProperty("Title", src.title)
        src.technicalStrategy?.let { obj.addProperty("TechnicalStrategy", Gson().toJson(it)) }
        src.acquisitionPlan?.let { obj.addProperty("AcquisitionPlan", Gson().toJson(it)) }
        obj.addProperty("Description_cc_", src.description)

        return obj
    }
}
