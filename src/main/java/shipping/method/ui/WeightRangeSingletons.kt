/*
 * Holds composable text slots as properties of one object, so each lambda is built once, when the
 * object is first used, and the same instance is passed on every recomposition. Most slots read a
 * ShippingFormStrings resource when composed, and two use literal text.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonRowScope
import geolocation.picker.ShippingFormStrings
import scope.OutlinedButtonScope
import typography.bodyFontFamily

// Composable lambdas shared by the weight range input bottom sheet.
internal object WeightRangeSingletons {

    /**
     * The OutlinedButtonScope receiver means this lambda and lambda2 can be called only as
     * outlined button content.
     */
    val lambda1: @Composable OutlinedButtonScope.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.firstLabel),
        )
    }

    val lambda2: @Composable OutlinedButtonScope.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.secondLabel),
        )
    }

    /**
     * lambda6 shows the same thirdLabel text and lambda7 the same fourthLabel as lambda4, yet each
     * is its own instance.
     */
    val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.thirdLabel),
        )
    }

    val lambda4: @Composable () -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.fourthLabel),
        )
    }

    /**
     * The padding adds 36dp above and 12dp on each side, so the dash takes 24dp more width than
     * its glyph.
     */
    val lambda5: @Composable () -> Unit = {
        Text(
            text = "-",
            modifier =
                Modifier.padding(top = 36.dp)
                    .padding(horizontal = 12.dp),
        )
    }

    val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.thirdLabel),
        )
    }

    val lambda7: @Composable () -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.fourthLabel),
        )
    }

    val lambda8: @Composable () -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.fifthLabel),
        )
    }

    /**
     * Sets bodyFontFamily explicitly, while the other slots keep the default font.
     */
    val lambda9: @Composable () -> Unit = {
        Text(
            text = "฿",
            fontFamily = bodyFontFamily,
        )
    }

    val lambda10: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(ShippingFormStrings.buttonLabel),
        )
    }
}
