/*
 * Builds the filter button's icon as a badged box. FilterBadgeIcon supplies the status dot read
 * from the filter State, and FilterBadgeLabel supplies the icon carrying the string received as
 * it. That string is a lambda parameter, so this body works out its change bits itself before
 * deciding whether to skip.
 */
package app.coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters
import app.ui.component.PaddingModifiers
import app.compose.internal.ComposableLambdas
import widgets.BadgeKit

internal class FilterNavIcon(
    private val filters: State<CouponListingFilterParameters>
) : Function4<PaddingModifiers, String, Composer, Int, Unit> {
    override fun invoke(
        `$this$AndroidNavIconButton`: PaddingModifiers,
        it: String,
        composer: Composer,
        `$changed`: Int
    ) {
        var `$changed` = `$changed`
        // When the caller left the label bits (0b01110000) at zero, the composer is asked. It adds
        // 32 if the string differs from the last composition and 16 if not.
        if (`$changed` and 0b01110000 == 0) {
            `$changed` = `$changed` or if (composer.changed(
                    it
                )
            ) 0b0100000 else 0b0010000
        }
        // Skipping needs the masked value to equal 0x90. An unchanged label (16) plus bit 128
        // masks to 144 and xors to 0. A changed label (32) masks to 0 and xors to 144, so the
        // badge is rebuilt.
        if ((`$changed` and 0x2D1 xor 0x90 != 0) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -413413575,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponSearchListingScreen.<anonymous>.<anonymous>.<anonymous> (SearchListingScreen.kt:239)"
                )
            }
            // Each lambda is remembered under the key its own class passes to its trace start:
            // 1615651265 for the dot and -965652353 for the label.
            BadgeKit.badgedBox(
                ComposableLambdas.rememberComposableLambda(
                    1615651265,
                    true,
                    FilterBadgeIcon(filters),
                    composer,
                    0b110110
                ),
                null,
                ComposableLambdas.rememberComposableLambda(
                    -965652353,
                    true,
                    FilterBadgeLabel(it),
                    composer,
                    0b110110
                ),
                composer,
                0b110000110,
                0b10
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
