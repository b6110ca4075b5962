/*
 * Draws the back button in an app bar scope and wires it to an AppBarBackClick built from this
 * object's tracker, controller and onBack. invoke only forwards to renderAppBar. renderAppBar uses
 * the change bits to decide whether the body can be skipped; otherwise it emits the button between
 * optional trace start and end calls.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope

internal class AppBarContent(
    private val analytics: AnalyticsTracker?,
    private val navController: NavController,
    private val onBack: () -> Unit,
) : (AppBarNavScope, Composer, Int) -> Unit {
    override fun invoke(appBarNavScope: AppBarNavScope, composer: Composer, changed: Int) {
        renderAppBar(appBarNavScope, composer, changed)
    }

    fun renderAppBar(
        appBarNavScope: AppBarNavScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the bits masked by 14 are clear, the caller sent no change info for the scope. The
        // composer is then asked directly, and 4 (changed) or 2 (unchanged) is ORed in.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(appBarNavScope)) 4 else 2
        }
        // Example: changed = 16 with an unchanged scope gives dirty = 18, and 18 and 91 = 18, so
        // the body is skipped while the composer is skipping. With a changed scope, dirty = 20 and
        // 20 and 91 = 16, so the button is drawn.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -500937135,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.GeoLocationPickerScreen.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:302)"
                )
            }
            appBarNavScope.BackButton(
                null,
                AppBarBackClick(this.analytics, this.navController, this.onBack),
                composer,
                (AppBarNavScope.`$stable` shl 6) or ((dirty shl 6) and 896),
                1
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
