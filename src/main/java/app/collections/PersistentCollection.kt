/*
 * Declares a covariant read-only Collection subtype extended by the persistent list and set.
 */
package app.collections

public interface PersistentCollection<out E> : Collection<E>
