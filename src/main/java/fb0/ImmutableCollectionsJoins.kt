// Short names of kotlinx.collections.immutable, joined to the library.
package fb0

typealias e_2<E> = kotlinx.collections.immutable.ImmutableList<E>
