package com.cyterex.retailer.utils

import com.cyterex.retailer.enums.loan.InstallationType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Maps the wire value (InstallationType.value, e.g. "new_device") to the enum constant.
 */
class InstallationTypeDeserializer : JsonDeserializer<InstallationType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): InstallationType = InstallationType.fromValue(json.asString)
}
