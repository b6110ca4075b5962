/*
 * Collects the five shipping-information slots; each val wraps one drawing object in a lambda
 * created once, so callers get the same instance on every composition.
 */
package shipping.method.ui

import androidx.compose.runtime.Composable

object ShippingInformationComposables {
    val shippingTitle: @Composable () -> Unit = { ShippingTitleLambda() }

    val shippingDescription: @Composable () -> Unit = { ShippingDescriptionLambda() }

    val shippingFeeLabel: @Composable () -> Unit = { ShippingFeeLabelLambda() }

    val shippingRangeLabel: @Composable () -> Unit = { ShippingRangeLabelLambda() }

    val shippingNoteLabel: @Composable () -> Unit = { ShippingNoteLabelLambda() }
}
