package collections

import kotlinx.collections.immutable.toImmutableList

/** The juristic form's personnel as the immutable list the form keeps. */
fun <T> Iterable<T>.toFormOperation() = toImmutableList()
