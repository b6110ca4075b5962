/*
 * Returns "placeholder:" followed by the number, typed as Any; for example, 3 gives
 * "placeholder:3".
 */
package shipping.method.ui

fun placeholder(value: Int): Any = "placeholder:$value"
