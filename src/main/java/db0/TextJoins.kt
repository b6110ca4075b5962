// Short names of the Kotlin standard library's text functions (kotlin.text), joined to the library.
package db0

object o_2 {
    fun A(text: CharSequence): Boolean = text.isBlank()

    fun x0(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)
}

fun String.l(): Float? = toFloatOrNull()

fun String.h1(delimiter: String): String = substringBefore(delimiter)

fun String.V0(delimiter: String): String = substringAfter(delimiter)

fun String.H(oldValue: String, newValue: String): String = replace(oldValue, newValue)
