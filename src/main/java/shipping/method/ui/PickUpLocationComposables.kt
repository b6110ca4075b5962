/*
 * Exposes the pick-up location label as a composable lambda held in a single val.
 */
package shipping.method.ui

import androidx.compose.runtime.Composable

object PickUpLocationComposables {
    val pickUpLocationLabel: @Composable () -> Unit = { PickUpLocationLabelLambda() }
}
