/*
 * Retrofit factory that sends enum parameters as the names in their Moshi Json annotations.
 */
package app.network.converter

import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

class EnumStringConverterFactory : Converter.Factory() {

    private fun enumToString(value: Any): String = JsonEnumNames.getJsonName(value as Enum<*>)

    private val enumConverter = Converter<Any, String> { enumToString(it) }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? =
        if (type is Class<*> && type.isEnum) {
            enumConverter
        } else {
            // Returning null lets Retrofit try the next factory for non-enum types.
            null
        }
}
