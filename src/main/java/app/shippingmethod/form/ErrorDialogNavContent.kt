/*
 * Navigation destination content that shows the shipping error dialog. It reads an optional error
 * code from the back-stack entry's arguments and opens a Dialog whose body is DialogBodyContent.
 * There is no skip check, so it recomposes every time it is invoked.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavBackStackEntry
import app.compose.internal.ComposableLambdas
import geolocation.picker.ShippingMethodViewModel
import navigation.AppNavController

internal class ErrorDialogNavContent(
    private val viewModel: ShippingMethodViewModel,
    private val navController: AppNavController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(navBackStackEntry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1238101350,
                `$changed`,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:351)"
            )
        }

        // Null when the entry has no arguments or no "error_code" key; the title and subtitle then
        // receive null as their code.
        val errorCode =
            navBackStackEntry.arguments?.getString("error_code")

        // Dismiss requests go to ErrorDialogNoOpAction, so outside taps and back presses leave the
        // dialog open; ContactSupportAction's back-stack pop is what closes it.
        composer.call { Dialog(
            onDismissRequest = ErrorDialogNoOpAction,
            null,
            ComposableLambdas.composableLambda(
                206601443,
                true,
                DialogBodyContent(errorCode, viewModel, navController),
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
