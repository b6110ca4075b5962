/*
 * Each helper always throws, though the Unit-typed pair hides that from the compiler.
 */
package app.util

fun throwIllegalArgument(message: String?) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String?) {
    throw IllegalStateException(message)
}

fun throwIllegalStateAsVoid(message: String?): Nothing? = throw IllegalStateException(message)
