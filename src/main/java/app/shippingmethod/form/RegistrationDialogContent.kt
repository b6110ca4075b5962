/*
 * Fills the onboarding-required popup. The title is chosen from three string resources by matching
 * the source screen name. RequiredDialogContent is then shown with no description and two
 * handlers. RegisterLaterAction logs and closes the dialog, while RegisterAction only logs.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.analytics.AnalyticsTracker
import app.resources.ResourceResolver
import geolocation.picker.ShippingFormStrings
import mypayment.dialog.RequiredDialogContent
import navigation.AppNavController

internal class RegistrationDialogContent(
    private val sourceScreen: String?,
    private val tracker: AnalyticsTracker?,
    private val navController: AppNavController
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        if (`$changed` and 0xb != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -70969371,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodScreen.kt:417)"
                )
            }
            // The popup title depends on the screen that opened the dialog
            val title: String
            // The two thai_post names get the Thai Post title, and the two lm names get the
            // default title. A null or unlisted name, such as "settings", falls to the else branch
            // and gets the required popup title.
            when (sourceScreen) {
                "feature_discovery_thai_post_api", "add_thai_post_api_shipping" -> {
                    // Each branch resolves its string inside its own replaceable group with a
                    // distinct key. If the source screen changes between recompositions, the old
                    // branch's group is replaced instead of being reused for the other lookup.
                    composer.startReplaceableGroup(-479529391)
                    title = ResourceResolver.resolve(ShippingFormStrings.thaiPostPopupTitle, composer, 0)
                    composer.endReplaceableGroup()
                }

                "add_lm_shipping", "feature_discovery_lm" -> {
                    composer.startReplaceableGroup(-479529669)
                    title = ResourceResolver.resolve(ShippingFormStrings.defaultPopupTitle, composer, 0)
                    composer.endReplaceableGroup()
                }

                else -> {
                    composer.startReplaceableGroup(-479529224)
                    title = ResourceResolver.resolve(ShippingFormStrings.requiredPopupTitle, composer, 0)
                    composer.endReplaceableGroup()
                }
            }
            // Both handlers get the same tracker and source screen, so their events carry the same
            // sourceScreen value.
            RequiredDialogContent(
                title = title,
                onRegisterLaterClick = RegisterLaterAction(tracker, sourceScreen, navController),
                description = null,
                onRegisterClick = RegisterAction(tracker, sourceScreen),
                composer,
                0,
                0x4
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
