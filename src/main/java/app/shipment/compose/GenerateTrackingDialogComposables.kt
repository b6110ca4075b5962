/*
 * Keeps the generate-tracking dialog's title, body and three button labels as composable lambdas,
 * each created once with the object and each showing one string resource, so the dialog can take
 * them as ready-made slot arguments.
 */
package app.shipment.compose

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope
import material.Text
import res.R
import resources.stringResource

// Content slots used by the generate-tracking dialog.
object GenerateTrackingDialogComposables {
    /**
     * Takes no receiver, unlike the button labels below, so it fits a slot that supplies no scope;
     * bodyText is the same.
     */
    val titleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.generate_tracking_title),
        )
    }

    val bodyText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.generate_tracking_body),
        )
    }

    /**
     * This label and the two after it need a ButtonRowScope receiver, so they can only fill
     * button-row slots.
     */
    val buttonText: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.generate_tracking_button),
        )
    }

    val outlinedButtonText: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.generate_tracking_outlined_button),
        )
    }

    val secondButtonText: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.generate_tracking_second_button),
        )
    }
}
