/*
 * Supplies a new mutable Int state starting at zero on each call.
 */
package app.shippingmethod.form

import androidx.compose.runtime.mutableIntStateOf

private val IntStateFactory = { mutableIntStateOf(0) }
