/*
 * empty() returns one shared zero-size LongSparseMap on every call.
 */
package app.compose.internal

private val EMPTY = LongSparseMap(0, LongArray(0), arrayOfNulls<Any>(0))

internal fun empty(): LongSparseMap = EMPTY
