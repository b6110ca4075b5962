package converter

import mf0.s_2
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Formats [s_2] values with a shared formatter; other types use the default string conversion.
 */
object StringConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Exact class match only; subclasses use the default conversion.
        if (type == s_2::class.java) {
            return Converter<s_2, String> { convertToString(it) }
        }
        // The base returns null, so Retrofit falls back to toString().
        return super.stringConverter(type, annotations, retrofit)
    }

    private fun convertToString(value: s_2): String = of0.b_2.o.b(value)
}
