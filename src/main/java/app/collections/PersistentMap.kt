package app.collections

interface PersistentMap<K, out V> : Map<K, V> {
    /**
     * A mutable [PersistentMapBuilder] for the current map.
     * @see PersistentVector.builder
     */
    public fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

    /**
     * A mutable map whose [build] returns the resulting persistent map.
     * @see PersistentVector.PersistentVectorBuilder
     */
    interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
