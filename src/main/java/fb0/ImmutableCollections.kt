// Short names of kotlinx.collections.immutable, joined to the library.
package fb0

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

typealias e_2<E> = kotlinx.collections.immutable.ImmutableList<E>

fun <T> Array<out T>.b(): e_2<T> = toImmutableList()

/** persistentListOf under its short names. */
object a_2 {
    fun <E> a(): e_2<E> = persistentListOf()
    fun <E> b(vararg elements: E): e_2<E> = persistentListOf(*elements)
}
