/*
 * Holds ready-made composable lambdas for a shipping rate form, and each one renders a single
 * Text, mostly from ShippingFormStrings resources. Because they are vals on an object, one lambda
 * instance is shared and can be passed straight into slot parameters.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.bodyFontFamily
import geolocation.picker.ShippingFormStrings

/**
 * Composable lambda definitions for ShippingRateType.
 */
object ShippingRateTypeComposables {
    // Converts label to uppercase
    val upperCaseLabelLambda: @Composable () -> Unit = {
        Text(
            text =
                stringResource(
                    ShippingFormStrings.rateTypeHeader,
                ).uppercase(),
        )
    }

    /**
     * Shows the rate label resource exactly as written, unlike the uppercased header above.
     */
    val rateLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(ShippingFormStrings.rateLabel))
    }

    val rateTitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(ShippingFormStrings.rateTitle))
    }

    // Thai baht sign for the value field
    val bahtSymbolLambda: @Composable () -> Unit = {
        Text(
            text = "฿",
            fontFamily = bodyFontFamily,
        )
    }

    /**
     * Reuses the distanceBasedRate string that ShippingRateType.DistanceBased also uses for its
     * label.
     */
    val distanceRateLabelLambda: @Composable () -> Unit = {
        Text(text = stringResource(ShippingFormStrings.distanceBasedRate))
    }

    /**
     * Adds 8 dp of space above the note text inside whatever slot hosts it.
     */
    val paddedLabelLambda: @Composable () -> Unit = {
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(ShippingFormStrings.rateNote),
        )
    }
}
