package w70

/** Kotlin's Pair under its shortened name. */
typealias q_2<A, B> = kotlin.Pair<A, B>
