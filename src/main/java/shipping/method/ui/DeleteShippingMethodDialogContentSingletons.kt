/*
 * Holds one shared instance of each composable lambda below, so callers can pass the same lambda
 * object on every use instead of building a new one. Most of them show a ShippingFormStrings
 * resource as text.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import geolocation.picker.ShippingFormStrings

/**
 * Shared composable lambdas used by [DeleteShippingMethodDialogContent].
 */
object DeleteShippingMethodDialogContentSingletons {
    val dialogTitleLambda: @Composable () -> Unit = {
        DeleteShippingMethodDialogContent(onConfirm = {}, onDismiss = {})
    }

    val dialogMessageLambda: @Composable () -> Unit = {
        Text(stringResource(ShippingFormStrings.deleteDialogMessage))
    }

    val deleteButtonLabelLambda: @Composable () -> Unit = {
        Text(stringResource(ShippingFormStrings.deleteButtonLabel))
    }

    /**
     * The RowScope receiver matches the content slot of Material button composables, so this
     * lambda can be passed directly as a button's content.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ShippingFormStrings.buttonLabel),
        )
    }

    val outlinedButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(ShippingFormStrings.outlinedButtonLabel))
    }
}
