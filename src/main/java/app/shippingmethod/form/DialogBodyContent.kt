/*
 * Builds the body of the shipping error dialog by giving CallToActionDialogWithCta three
 * composable slots. The title comes from ShippingTitleContent and the subtitle from
 * ShippingSubtitleContent, both given the same optional error code. The button comes from
 * CallToActionContent. Each slot is wrapped by ComposableLambdas.composableLambda under a key
 * equal to the trace key its content class uses. The error code, view model and controller are
 * fixed at construction and passed down unchanged.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.internal.ComposableLambdas
import app.ui.component.CallToActionDialogWithCta
import app.ui.component.CtaColumnScope
import geolocation.picker.ShippingMethodViewModel
import navigation.AppNavController

internal class DialogBodyContent(
    private val errorCode: String?,
    private val viewModel: ShippingMethodViewModel,
    private val navController: AppNavController
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        // The body is skipped only when the masked change bits equal 2 and the composer is
        // skipping. For example, `$changed` = 2 gives 2 and 0xb = 2; any other result recomposes
        // all three slots.
        if (`$changed` and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    206601443,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:353)"
                )
            }
            composer.call { CallToActionDialogWithCta(
                null,
                null,
                0,
                ComposableLambdas.composableLambda(
                    860125615,
                    true,
                    ShippingTitleContent(errorCode),
                    composer,
                    54
                ) as Function2<Composer, Int, Unit>,
                ComposableLambdas.composableLambda(
                    -116630800,
                    true,
                    ShippingSubtitleContent(errorCode),
                    composer,
                    54
                ) as Function2<Composer, Int, Unit>,
                ComposableLambdas.composableLambda(
                    -609843471,
                    true,
                    CallToActionContent(viewModel, navController),
                    composer,
                    54
                ) as Function3<CtaColumnScope, Composer, Int, Unit>,
                composer,
                224256,
                0x7
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the three slots as they were last composed.
            composer.skipToGroupEnd()
        }
    }
}
