// Short names of Kotlin's own types that the decompiled chat code calls, joined to the standard library.
package eb0

typealias a_2 = kotlin.time.Duration
