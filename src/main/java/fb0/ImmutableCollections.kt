// Short names of kotlinx.collections.immutable, joined to the library.
package fb0

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

typealias e_2<E> = kotlinx.collections.immutable.ImmutableList<E>
typealias c_2<E> = kotlinx.collections.immutable.ImmutableList<E>
typealias g_2<E> = kotlinx.collections.immutable.ImmutableSet<E>
typealias d_2<E> = kotlinx.collections.immutable.ImmutableList<E>

fun <T> Array<out T>.b(): e_2<T> = toImmutableList()

/** toImmutableList under its short name. */
fun <T> Iterable<T>.k(): e_2<T> = toImmutableList()

/** persistentListOf under its short top-level name. */
@JvmName("listOfElements")
fun <E> b(vararg elements: E): e_2<E> = persistentListOf(*elements)

/** persistentListOf, toImmutableList (h) and toImmutableSet (l) under their short names. */
object a_2 {
    fun <E> a(): e_2<E> = persistentListOf()
    fun <E> d(): e_2<E> = persistentListOf()
    @JvmName("listOfElements")
fun <E> b(vararg elements: E): e_2<E> = persistentListOf(*elements)
    fun <E> h(elements: Iterable<E>): e_2<E> = elements.toImmutableList()
    fun <E> l(elements: Iterable<E>): g_2<E> = elements.toImmutableSet()
}

/** toImmutableSet under its short top-level names. */
fun <T> Iterable<T>.j(): g_2<T> = toImmutableSet()

fun <T> Iterable<T>.l(): g_2<T> = toImmutableSet()
