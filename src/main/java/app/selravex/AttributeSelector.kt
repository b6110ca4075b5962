/*
 * Maps an object to a comparable value, usable as a sort key.
 */
package app.selravex

fun interface AttributeSelector<T, R: Comparable<*>>{
    operator fun invoke(obj: T): R
}
