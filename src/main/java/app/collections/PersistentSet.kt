package app.collections

/**
 * A read-only [Set] that is also a [PersistentCollection].
 */
internal interface PersistentSet<out E> : Set<E>, PersistentCollection<E>
