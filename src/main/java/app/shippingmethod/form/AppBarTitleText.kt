/*
 * Renders the shipping method form's app bar title as a single full-width line and picks the edit
 * or create heading from isEditing. Both branches call Text with the same style, overflow and line
 * limit and differ only in the string resource. Each branch sits in its own replaceable group, so
 * the composer can swap one for the other when isEditing differs between compositions.
 */
package app.shippingmethod.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import appbar.AppBarScope
import geolocation.picker.ShippingFormStrings
import app.ui.AppTypographyKt

internal class AppBarTitleText(
    private val isEditing: Boolean,
) : Function3<AppBarScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$MyShopAppBar`: AppBarScope,
        `$composer`: Composer,
        `$changed`: Int,
    ) {
        // Skips when the flags show no relevant change and the composer allows skipping. isEditing
        // is a constructor value, so the title can only switch through a new instance.
        if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1431177779,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.ShippingMethodFormCreateScreen.<anonymous>.<anonymous> (ShippingMethodFormCreateScreen.kt:296)",
                )
            }
            if (isEditing) {
                `$composer`.startReplaceableGroup(-1492654172)
                // Long titles are cut to one line with an ellipsis, in the page title style built
                // on the heading font family.
                TextKt.Text(
                    stringResource(ShippingFormStrings.editTitle, `$composer`, 0 shr 3 and 14),
                    Modifier.fillMaxWidth(),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextOverflow.Ellipsis,
                    false,
                    1,
                    0,
                    null,
                    AppTypographyKt.pageTitleStyle(AppTypographyKt.headingFontFamily()),
                    `$composer`,
                    48,
                    3120,
                    55292,
                )
                `$composer`.endReplaceableGroup()
            } else {
                // This is the same Text setup as the edit branch but with the create title, so
                // restyling one branch means changing both.
                `$composer`.startReplaceableGroup(-1492653737)
                TextKt.Text(
                    stringResource(ShippingFormStrings.createTitle, `$composer`, 0 shr 3 and 14),
                    Modifier.fillMaxWidth(),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    TextOverflow.Ellipsis,
                    false,
                    1,
                    0,
                    null,
                    AppTypographyKt.pageTitleStyle(AppTypographyKt.headingFontFamily()),
                    `$composer`,
                    48,
                    3120,
                    55292,
                )
                `$composer`.endReplaceableGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
