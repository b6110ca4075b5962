// Short names of Compose foundation classes and members, joined to the library.
package androidx.compose.foundation

typealias o_2 = ScrollState

/** isScrollInProgress. */
fun o_2.c(): Boolean = isScrollInProgress
