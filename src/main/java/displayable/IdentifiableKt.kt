/*
 * Looks up items by id with ==, returning the first match or null.
 */
package displayable

fun <R, T : Identifiable<R>> Collection<T>.findById(id: R) = this.find { it.id == id }

fun <R, T : Identifiable<R>> Collection<T>.ids() = this.map { it.id }
