/*
 * Navigation destination content for the pending-onboarding popup. It reads an optional source
 * screen name from the back-stack entry's arguments. It then opens a Dialog whose body is
 * PopupTitleContent, built from the tracker, that name and the controller. There is no skip check,
 * so it recomposes whenever it is invoked.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavBackStackEntry
import app.analytics.AnalyticsTracker
import app.compose.internal.ComposableLambdas
import navigation.AppNavController

internal class PopupNavContent(
    private val tracker: AnalyticsTracker?,
    private val navController: AppNavController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navBackStackEntry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1376886757,
                `$changed`,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:391)"
            )
        }

        // Null when the arguments or the "source_screen" key are missing; analytics then records
        // it as the text "null".
        val sourceScreen =
            navBackStackEntry.arguments?.getString("source_screen")

        // PopupNoOpAction handles dismiss requests, so the dialog stays open until
        // SourcePopupOkAction pops the back stack.
        composer.call { Dialog(
            onDismissRequest = PopupNoOpAction,
            null,
            ComposableLambdas.composableLambda(
                67816036,
                true,
                PopupTitleContent(
                    tracker,
                    sourceScreen,
                    navController
                ),
                composer,
                54
            ) as Function2<Composer, Int, Unit>,
            composer,
            0x186,
            0x2
        ) }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
