package app.network.converter

import com.squareup.moshi.Json

object JsonEnumNames {
    /**
     * Returns the name from the constant's [Json] annotation, or an empty string
     * when the constant's field can't be found.
     */
    @JvmStatic
    fun <E : Enum<*>> getJsonName(e: E): String = try {
        // Each enum constant is a public static field named after the constant, so getField finds
        // it.
        val field = e.javaClass.getField(e.name)
        field.getAnnotation(Json::class.java).name
    } catch (ex: NoSuchFieldException) {
        ex.printStackTrace()
        ""
    }
}
