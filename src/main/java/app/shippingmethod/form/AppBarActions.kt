/*
 * Draws the shipping method form's app bar navigation icon and wires it to a BackClickAction built
 * from the same tracker, navigation controller, back callback and form states. The composer gets
 * the receiver scope and change flags. When nothing relevant changed, it reuses the earlier
 * output; otherwise it emits the icon inside an optional trace section.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import app.ui.component.AppBarNavScope

internal class AppBarActions(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val formData: State<ShippingMethodFormData?>,
    private val initialFormData: State<ShippingMethodFormData?>,
) : Function3<AppBarNavScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$MyShopAppBar`: AppBarNavScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        var `$changed` = `$changed`
        if ((`$changed` and 0xe) == 0) {
            // If the flags hold no state for the receiver, the composer supplies it: 4 when the
            // scope changed and 2 when it did not. The skip check below depends on this.
            `$changed` = `$changed` or if (`$composer`.changed(`$this$MyShopAppBar`)) 4 else 2
        }
        // When the masked flags equal 18 and the composer allows skipping, the earlier output is
        // kept and NavigationIcon is not called.
        if ((`$changed` and 0x5b) == 18 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Trace start and end only run while a trace is in progress, and they must stay paired
            // around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -192128524,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:280)",
                )
            }
            `$this$MyShopAppBar`.NavigationIcon(
                null,
                BackClickAction(tracker, navController, onBack, formData, initialFormData),
                `$composer`,
                0 or (AppBarNavScope.stableFlags shl 6) or (`$changed` shl 6 and 0x380),
                1,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
