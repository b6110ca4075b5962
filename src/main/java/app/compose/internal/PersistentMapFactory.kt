/*
 * Every call returns the same shared empty CompositionLocalHashMap instance.
 */
package app.compose.internal

internal fun emptyMap(): CompositionLocalHashMap = CompositionLocalHashMap.EMPTY
