/*
 * Exposes two public readers of a boolean State; each goes through its own private helper, but
 * both return the same current value.
 */
package product.listing.ui

import androidx.compose.runtime.State

private fun State<Boolean>.readFirstFlag(): Boolean = value

private fun State<Boolean>.readSecondFlag(): Boolean = value

fun State<Boolean>.isFirstFlagSet(): Boolean = readFirstFlag()

fun State<Boolean>.isSecondFlagSet(): Boolean = readSecondFlag()
