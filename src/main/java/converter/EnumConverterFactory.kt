/*
 * Lets Retrofit turn enum parameters into strings by each constant's SerialName annotation, so
 * request values match the serialized names; constants without the annotation, or whose reflective
 * lookup throws, fall back to toString().
 */
package converter

import retrofit2.Converter
import retrofit2.Retrofit
import kotlinx.serialization.SerialName
import java.lang.reflect.Type

/**
 * Converts enum values to the name given by their [SerialName] annotation, falling back to toString().
 */

class EnumConverterFactory : Converter.Factory() {
    @Suppress("TooGenericExceptionCaught")
    private fun getSerializedName(value: Enum<*>): String {
        return try {
            // Each enum constant is a public static field named after the constant, which is where
            // the annotation sits.
            val field = value.javaClass.getField(value.name)
            val serializedName = field.getAnnotation(SerialName::class.java)
            serializedName?.value
        } catch (ignore: Exception) {
            null
        } ?: value.toString()
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<Enum<*>, String>? {
        // Returning null for non-enum types lets Retrofit try the next factory; e.g. a constant
        // annotated SerialName("active") becomes "active".
        return if (type is Class<*> && type.isEnum) {
            Converter<Enum<*>, String> { value -> getSerializedName(value) }
        } else {
            null
        }
    }
}
