// Short names of the Kotlin standard library's text functions that the decompiled code calls, joined to them.
package db0

fun String.l(): Float? = toFloatOrNull()
