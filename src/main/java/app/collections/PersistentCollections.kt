/*
 * Factories for empty persistent maps, vectors and sets, each delegating to its implementation;
 * the names match Kotlin's standard empty factories, so imports decide which one a caller gets.
 */
package app.collections

import app.collections.map.PersistentMapImpl
import app.collections.set.PersistentSetImpl
import app.collections.vector.emptyPersistentVector

public fun <K, V> emptyMap(): PersistentMap<K, V> = PersistentMapImpl.empty()

public fun <E> emptyList(): PersistentVector<E> = emptyPersistentVector()

public fun <E> emptySet(): BuildablePersistentSet<E> = PersistentSetImpl.empty()
