/*
 * App bar action that shows the contact support icon button. A tap runs the form's
 * ContactSupportAction function, which logs a contact event tagged as the add form and then opens
 * contact support. The composable skips when its flags show no change and wraps its body in an
 * optional trace section.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import appbar.AppBarActionsScope
import app.ui.component.AndroidNavIconButtonKt

internal class ContactSupportButton(
    private val tracker: AnalyticsTracker?,
    private val context: Context,
) : Function3<AppBarActionsScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$MyShopAppBar`: AppBarActionsScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips when the flags show no change and the composer allows skipping.
        if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    2016443882,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:258)",
                )
            }
            // The content description is a literal string, not a string resource.
            val argContentDescription = "Contact Support"
            // A new callback is built from ContactSupportAction each time this line runs. The icon
            // comes from ShippingFormComposables.
            AndroidNavIconButtonKt.AndroidNavIconButton(
                argContentDescription,
                null,
                ContactSupportAction(tracker, context),
                null,
                false,
                ShippingFormComposables.contactSupportIcon,
                `$composer`,
                196614,
                26,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
