package app.network.converter

import java.lang.reflect.Type
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.Converter
import retrofit2.Retrofit

class StringConverterFactory : Converter.Factory() {

    // Formats the value with the shared formatter instance
    private val converter = Converter<ZonedDateTime, String> {
        DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(it)
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Only ZonedDateTime gets the custom converter; other types go to the base factory, which returns
        // null so Retrofit tries the next factory.
        return if (type == ZonedDateTime::class.java) {
            converter
        } else super.stringConverter(type, annotations, retrofit)
    }
}
