/*
 * Builds the JSON object sent for a Member: an OData type name, then its id, display name and user
 * name under capitalized keys.
 */
package com.pribevel.corasproject.remote.gson

import com.pribevel.corasproject.remote.entity.Member
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class MemberJsonSerializer : JsonSerializer<Member> {
    override fun serialize(src: Member, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val obj = JsonObject()
        // Added first, so this entry comes first in the object's properties.
        obj.addProperty("@odata.type", "#PribevelCloud.Entities.User")
        obj.addProperty("Id", src.id)
        obj.addProperty("DisplayName", src.displayName)
        obj.addProperty("UserName", src.userName)

        return obj
    }
}
