/*
 * Marks an item that exposes an id of type T.
 */
package displayable

interface Identifiable<T> {
    val id: T
}
