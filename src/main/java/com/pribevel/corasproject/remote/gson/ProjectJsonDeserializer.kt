package com.pribevel.corasproject.remote.gson

import android.os.Build
import android.text.Html

import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.remote.entity.ProjectUser
import com.pribevel.corasproject.remote.entity.TechnicalStrategy
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Deserializes a Project item.
 * Needed because string fields like `TechnicalStrategy` and
 * `AcquisitionPlan` actually hold JSON, which is parsed
 * separately here.
 */
class ProjectJsonDeserializer : JsonDeserializer<Project> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Project {
        val jObject = json.asJsonObject
        // Prefer "ItemId" and fall back to "Id" when it is absent or null. An optional field that
        // is a JSON null counts as absent.
        var id: String? = jObject?.get("ItemId")?.takeUnless { it.isJsonNull }?.asString
        if (id == null) {
            id = jObject?.get("Id")?.asString
        }

        var technicalStrategy: TechnicalStrategy? = null
        val techStrategy = jObject?.get("TechnicalStrategy")?.takeUnless { it.isJsonNull }?.asString
        if (techStrategy != null) {
            // The field holds JSON text, so it is parsed again with a new Gson, which has none of
            // the adapters registered on the outer one.
            technicalStrategy = Gson().fromJson(techStrategy, TechnicalStrategy::class.java)
        }

        var acquisitionPlan: List<ProjectUser>? = null
        val acquisitionPlanJson = jObject?.get("AcquisitionPlan")?.takeUnless { it.isJsonNull }?.asString
        // TypeToken subclass keeps the generic list type at runtime
        val acquisitionPlanType = object : TypeToken<List<ProjectUser>>() {}.type
        if (acquisitionPlanJson != null) {
            acquisitionPlan = Gson().fromJson(acquisitionPlanJson, acquisitionPlanType)
        }

        var descr: String? = null
        val rawDescr = jObject?.get("Description_cc_")?.takeUnless { it.isJsonNull }?.asString
        // A missing or empty description stays null; otherwise the HTML is reduced to plain text.
        if (rawDescr != null && rawDescr != "") {
            // FROM_HTML_MODE_LEGACY matches the one-argument form, which is deprecated from API
            // 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descr = Html.fromHtml(rawDescr, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                descr = Html.fromHtml(rawDescr).toString()
            }
        }

        // Throws if neither id key nor "Title" is present.
        return Project(id!!, jObject.get("Title")?.asString!!, technicalStrategy, descr, acquisitionPlan)
    }
}
