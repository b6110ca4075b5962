/*
 * Supplies Retrofit's string converter for ZonedDateTime parameters, writing them in ISO offset
 * form, and hands every other type to the base factory.
 */
package converter

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Formats [ZonedDateTime] values with a shared formatter; other types use the default string conversion.
 */
object StringConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        if (type == ZonedDateTime::class.java) {
            return Converter<ZonedDateTime, String> { convertToString(it) }
        }
        // The base factory returns null here, so Retrofit falls back to its built-in toString
        // conversion.
        return super.stringConverter(type, annotations, retrofit)
    }

    private fun convertToString(value: ZonedDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}
