/*
 * Shows the error dialog's only call to action: a full-width button whose click runs
 * ContactSupportAction. It uses the view model and controller this object holds. DialogBodyContent
 * passes it in as the CtaColumnScope slot. When nothing changed and the composer is skipping, the
 * earlier button is kept.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.ui.component.Button
import app.ui.component.CtaColumnScope
import geolocation.picker.ShippingMethodViewModel
import navigation.AppNavController

internal class CallToActionContent(
    private val viewModel: ShippingMethodViewModel,
    private val navController: AppNavController
) : Function3<CtaColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: CtaColumnScope, composer: Composer, `$changed`: Int) {
        // The button is skipped only when the masked change bits equal 16 and the composer is
        // skipping. For example, `$changed` = 16 gives 16 and 0x51 = 16. Any other value, such as
        // 0, forces a new button.
        if (`$changed` and 0x51 != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -609843471,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:372)"
                )
            }

            val modifier = Modifier.fillMaxWidth()
            composer.call { Button(
                onClick = ContactSupportAction(viewModel, navController),
                modifier,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ShippingMethodScreenSingletons.buttonContent,
                composer,
                0x30000030,
                0x1fc
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
