// Short names of Kotlin's own types that the decompiled chat code calls, joined to the standard library.
package eb0

import kotlin.time.Duration.Companion.milliseconds

typealias a_2 = kotlin.time.Duration

/** A count of milliseconds as a duration. */
fun Long.p(): a_2 = milliseconds
