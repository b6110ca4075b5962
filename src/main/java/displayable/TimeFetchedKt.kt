/*
 * Picks the newest or oldest entry by fetch time; null when empty.
 */
package displayable

fun <T : TimeFetchable> Collection<T>.latest() = this.maxByOrNull { it.timeFetched.toTimestamp() }

fun <T : TimeFetchable> Collection<T>.earliest() = this.minByOrNull { it.timeFetched.toTimestamp() }
