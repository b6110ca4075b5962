/*
 * Decodes an API error body into one of two shapes: a map of per-field error code lists, or a
 * single code with a message. The custom serializer inspects the raw JSON first and then picks the
 * concrete subtype's serializer. The JSON keys it checks come from each subtype's JsonNames
 * annotations.
 */
package com.linecorp.renvizo.core.network.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = ErrorResponse.Serializer::class)
sealed class ErrorResponse {
    /**
     * Declared on the base type so callers can read the message without checking the subtype; it
     * may be null only for MapResponse.
     */
    abstract val message: String?

    @Serializable
    data class MapResponse(
        override val message: String? = null,
        @JsonNames("error_code", "errorCode")
        val errorCodes: Map<String, List<String>>,
        @JsonNames("error_message", "errorMessage")
        val errorMessages: Map<String, List<String>> = emptyMap(),
        @JsonNames("error_argument", "errorArgument")
        val errorArguments: Map<String, List<String>> = emptyMap()
    ) : ErrorResponse()

    @Serializable
    data class StringResponse(
        @JsonNames("error_message", "errorMessage", "message")
        override val message: String,
        @JsonNames("error_code", "errorCode", "code", "responseCode")
        val errorCode: String
    ) : ErrorResponse()

    object Serializer : JsonContentPolymorphicSerializer<ErrorResponse>(ErrorResponse::class) {

        // Reads the alternate key names from the subtype's descriptor, so the key lists are kept
        // only in the annotations; returns null if the property has no JsonNames.
        private fun jsonNamesOf(serializer: KSerializer<*>, propertyName: String): Array<out String>? {
            return serializer.descriptor
                .getElementAnnotations(serializer.descriptor.getElementIndex(propertyName))
                .filterIsInstance<JsonNames>()
                .firstOrNull()
                ?.names
        }

        // An object under any error-code key means a map response; a primitive with content means a string
        // response; anything else falls back to the map response.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out ErrorResponse> {
            // Throws if the body is not a JSON object, so arrays and primitives cannot be decoded
            // as either response.
            val obj = element.jsonObject

            // runCatching turns the exception from jsonObject on a non-object value into "no
            // match"; for example {"error_code":{"email":["invalid"]}} selects MapResponse.
            if (jsonNamesOf(MapResponse.serializer(), "errorCodes")
                    ?.any { runCatching { obj[it]?.jsonObject }.getOrNull() != null } == true
            ) {
                return MapResponse.serializer()
            }

            // contentOrNull is null for JSON null, so {"code":null} does not match, while
            // {"code":"E1","message":"x"} selects StringResponse.
            if (jsonNamesOf(StringResponse.serializer(), "errorCode")
                    ?.any { runCatching { obj[it]?.jsonPrimitive }.getOrNull()?.contentOrNull != null } == true
            ) {
                return StringResponse.serializer()
            }

            return MapResponse.serializer()
        }
    }
}
