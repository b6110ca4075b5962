package immutablecollections

import kotlinx.collections.immutable.toImmutableList as toKotlinxImmutableList

/** kotlinx.collections.immutable's toImmutableList, in the package the payout bank response takes it from. */
fun <T> Iterable<T>.toImmutableList() = toKotlinxImmutableList()
