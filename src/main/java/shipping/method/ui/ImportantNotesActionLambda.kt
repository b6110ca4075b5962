/*
 * Shows the important-notes action text and reports its laid-out line count to the holder on each
 * layout pass.
 */
package shipping.method.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.component.CtaSpacerHolder
import geolocation.picker.ShippingFormStrings

internal object ImportantNotesActionLambda {
    @Composable
    operator fun invoke(holder: CtaSpacerHolder) {
        Text(
            stringResource(ShippingFormStrings.importantNotesAction),
            onTextLayout = remember(holder) { TextChangeHandler(holder) }
        )
    }
}
