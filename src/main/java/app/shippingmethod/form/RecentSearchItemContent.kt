/*
 * Renders one recent-search row showing the place's address. renderItem applies the same skip test
 * as the app bar content. It then remembers a RecentSearchSelectLambda for the row scope and
 * passes it, with the address and an overflow value, to z3_2.b. The lambda hands o() of each
 * layout result to the scope's setLinesOfText.
 */
package app.shippingmethod.form

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.res.ext.LinesRowScope
import com.linecorp.renvizo.core.model.PlaceWithAddress
import h3.t_2
import s0.z3_2
import androidx.compose.ui.text.TextLayoutResult

internal class RecentSearchItemContent(
    private val place: PlaceWithAddress,
) : (LinesRowScope, Composer, Int) -> Unit {
    override fun invoke(linesRowScope: LinesRowScope, composer: Composer, changed: Int) {
        renderItem(linesRowScope, composer, changed)
    }

    fun renderItem(
        linesRowScope: LinesRowScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Example: changed = 0 with a changed scope gives dirty = 4, and 4 and 91 = 0, so the row
        // is never skipped in that case.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(linesRowScope)) 4 else 2
        }
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1485825896,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.settings.shop.shipping_method.screen.currentLocationAndRecentSearchSection.<anonymous>.<anonymous> (GeoLocationPickerScreen.kt:672)"
                )
            }
            val address = this.place.address
            val overflow = t_2.a.b()
            // The start call must stay paired with the endReplaceableGroup below it, around the
            // remember logic.
            composer.startReplaceableGroup(-588298719)
            // invalid is true only when the scope bits read 4, meaning the scope changed; with 2,
            // the cached callback is kept. On first composition the slot holds Composer.Empty, so
            // the callback is created either way.
            val invalid = (dirty and 14) == 4
            var onTextLayout = composer.rememberedValue()
            if (invalid || onTextLayout == Composer.Empty) {
                onTextLayout = RecentSearchSelectLambda(linesRowScope)
                composer.updateRememberedValue(onTextLayout)
            }
            composer.endReplaceableGroup()
            z3_2.b(
                address,
                null,
                0.toLong(),
                0.toLong(),
                null,
                null,
                null,
                0.toLong(),
                null,
                null,
                0.toLong(),
                overflow,
                false,
                3,
                0,
                onTextLayout as (TextLayoutResult) -> Unit,
                null,
                composer,
                0,
                3120,
                88062
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
