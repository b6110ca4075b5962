package app.collections

/**
 * A [PersistentList] whose modifying operations return a new [PersistentVector].
 * A mutable [PersistentVectorBuilder] can be obtained with [builder]
 * and turned back into a persistent vector with [PersistentVectorBuilder.build].
 */
interface PersistentVector<out E> : PersistentList<E> {
    /**
     * A mutable [PersistentVectorBuilder] for the current list.
     */
    public fun builder(): PersistentVectorBuilder<@UnsafeVariance E>

    public fun add(element: @UnsafeVariance E): PersistentVector<E>

    public fun addAll(elements: Collection<@UnsafeVariance E>): PersistentVector<E>

    public fun add(index: Int, element: @UnsafeVariance E): PersistentVector<E>

    public fun removeAt(index: Int): PersistentVector<E>

    public fun removeIf(predicate: (E) -> Boolean): PersistentVector<E>

    public fun remove(element: @UnsafeVariance E): PersistentVector<@UnsafeVariance E>

    public fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentVector<E>

    public operator fun set(index: Int, element: @UnsafeVariance E): PersistentVector<E>

    /**
     * A mutable list whose [build] returns the resulting persistent vector.
     */
    interface PersistentVectorBuilder<E> : MutableList<E> {
        // Returns a persistent vector, so later builder edits cannot alter a vector already built.
        fun build(): PersistentVector<E>
    }
}
