/*
 * Navigation destination content for the onboarding-required popup. It reads an optional source
 * screen name from the back-stack entry. It then opens a Dialog whose body is
 * RegistrationDialogContent, built from that name, the tracker and the controller. There is no
 * skip check, so it recomposes each time it is invoked.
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

internal class RegistrationNavContent(
    private val tracker: AnalyticsTracker?,
    private val navController: AppNavController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navBackStackEntry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1515672164,
                `$changed`,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:415)"
            )
        }

        // Null when the arguments or the "source_screen" key are absent; that selects the required
        // popup title downstream.
        val sourceScreen =
            navBackStackEntry.arguments?.getString("source_screen")

        // RegistrationNoOpAction handles dismiss requests, so the dialog closes only through
        // navigation, such as the later button's back-stack pop.
        composer.call { Dialog(
            onDismissRequest = RegistrationNoOpAction,
            null,
            ComposableLambdas.composableLambda(
                -70969371,
                true,
                RegistrationDialogContent(
                    sourceScreen,
                    tracker,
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
