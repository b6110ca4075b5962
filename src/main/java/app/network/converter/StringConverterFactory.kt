package app.network.converter

import java.lang.reflect.Type
import mf0.s_2
import retrofit2.Converter
import retrofit2.Retrofit

class StringConverterFactory : Converter.Factory() {

    // Formats the value with the shared formatter instance
    private val converter = Converter<s_2, String> {
        of0.b_2.o.b(it)
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Only s_2 gets the custom converter; other types go to the base factory, which returns
        // null so Retrofit tries the next factory.
        return if (type == s_2::class.java) {
            converter
        } else super.stringConverter(type, annotations, retrofit)
    }
}
