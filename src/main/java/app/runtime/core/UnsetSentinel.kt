/*
 * A unique marker equal only to itself, and a helper that always throws
 * UnsupportedOperationException.
 */
package app.runtime.core

val sentinel: Any = Any()

fun throwUnsupported(): Nothing = throw UnsupportedOperationException()
