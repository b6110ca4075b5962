/*
 * Renders the cash-on-delivery label on the add form in one of two forms, chosen by the selected
 * shipping company. If a company is selected and has hasMessenger set, the label is followed by an
 * inline info button that logs a click and opens the cash-on-delivery info screen. Otherwise,
 * including when no company is chosen, plain label text is shown. Form data is read from its State
 * on each run, and each branch has its own replaceable group so the composer can replace one with
 * the other.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import s0.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.ShippingFormStrings

internal class CompanyInfoContent(
    private val formData: State<ShippingMethodFormData?>,
    private val context: Context,
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips when the flags show no change and the composer allows skipping.
        if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1834394715,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:477)",
                )
            }
            // A null company falls through to the plain text branch, the same as a company without
            // hasMessenger.
            val selectedCompany: ShippingCompany? = getShippingMethod(formData).shippingCompany
            if (selectedCompany != null && selectedCompany.hasMessenger) {
                `$composer`.startReplaceableGroup(-1934420016)
                val context = context
                // Label followed by an inline "info" button.
                val builder = AnnotatedString.Builder()
                // This branch reads the label through Context, while the plain branch uses
                // stringResource; both use the same resource id.
                val string = context.getString(ShippingFormStrings.cashOnDeliveryLabel)
                builder.append(string)
                // appendInlineContent inserts a placeholder tagged "info". Text replaces it with
                // the entry stored under the same key in the map below, so the two ids must match.
                builder.appendInlineContent("info")
                // The inline entry gets a 20 by 20 sp placeholder centered vertically on the line,
                // so it scales with the text size. Its body is a remembered composable lambda
                // wrapping PostCodInfoLinkContent, whose key is the same number that
                // PostCodInfoLinkContent uses for tracing.
                Text(
                    builder.toAnnotatedString(),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    mapOf(
                        "info" to
                            InlineTextContent(
                                Placeholder(
                                    20.sp,
                                    20.sp,
                                    PlaceholderVerticalAlign.Center,
                                ),
                                ComposableLambdaKt.rememberComposableLambda(
                                    -2045542016,
                                    true,
                                    PostCodInfoLinkContent(tracker, navController),
                                    `$composer`,
                                    54,
                                ) as Function3<String, Composer, Int, Unit>,
                            ),
                    ),
                    null,
                    null,
                    null,
                    `$composer`,
                    0,
                    0,
                    491518,
                )
                `$composer`.endReplaceableGroup()
            } else {
                `$composer`.startReplaceableGroup(-1934417483)
                // No inline content map is passed here, so the label is plain text with no info
                // button.
                Text(
                    stringResource(ShippingFormStrings.cashOnDeliveryLabel, `$composer`, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    0,
                    0,
                    131070,
                )
                `$composer`.endReplaceableGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
