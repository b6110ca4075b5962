/*
 * Navigation destination content for the shipping method list. On entering composition it starts
 * RefreshEffect once. It then draws ShippingMethodListingScreen with the results pair, a
 * ReloadAction bound to the view model and the app notice view model. It also passes a CloseAction
 * that pairs the controller with the onClose callback. Like the other destination classes, it has
 * no skip check.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import animation.NavContentScope
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import geolocation.picker.ShippingMethodViewModel
import navigation.AppNavController

internal class ShippingMethodNavContent(
    private val navController: AppNavController,
    private val results: Pair<Result<List<ShippingMethod>>, Result<List<ShippingMethod>>>,
    private val appNoticeViewModel: AppNoticeSchedulerViewModel,
    private val viewModel: ShippingMethodViewModel,
    private val onClose: () -> Unit
) : Function4<NavContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: NavContentScope,
        navBackStackEntry:
        NavBackStackEntry,
        composer: Composer,
        `$changed`: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1608773502,
                `$changed`,
                -1,
                "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:158)"
            )
        }

        // Keyed on Unit, so the effect starts when this content enters composition. It is not
        // restarted on later recompositions and is cancelled when the content leaves.
        composer.call { LaunchedEffect(
            Unit,
            RefreshEffect(viewModel, null),
            composer,
            0x46
        ) }

        // Stability bits of both results, shifted into the second parameter slot
        val resultStable = Result.`$stable`
        // The results pair is fixed at construction, so new data reaches the listing only when a
        // new ShippingMethodNavContent is built.
        composer.call { ShippingMethodListingScreen(
            navController,
            results,
            ReloadAction(viewModel),
            null,
            null,
            appNoticeViewModel,
            CloseAction(navController, onClose),
            composer,
            (resultStable or resultStable) shl 3 or 8,
            24
        ) }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
