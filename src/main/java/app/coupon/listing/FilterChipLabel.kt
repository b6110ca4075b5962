/*
 * Draws the text label of a filter chip inside a Compose group. It resolves the tag's full name
 * through the composer and passes it to z3_2.b, with the remaining arguments null, zero or false.
 * Trace events bracket the drawing only while tracing is active.
 */
package app.coupon.listing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.RowScope
import coupon.listing2.FilterTag
import kotlin.jvm.internal.Lambda
import s0.z3_2

class FilterChipLabel(
    private val filter: FilterTag,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        TagButton: RowScope,
        content: Composer,
        composer: Int,
    ) {
        // Skips drawing when the changed mask shows nothing new and the composer allows skipping.
        // For example, a mask of 16 gives 16 and 0x51 = 16 and may skip, while 17 gives 17 and
        // always draws.
        if (((composer and 0x51) == 16) && content.skipping) {
            content.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2096077821,
                    composer,
                    -1,
                    "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.FilterRow.<anonymous>.<anonymous>.<anonymous> (MainListingScreen.kt:557)",
                )
            }
            z3_2.b(
                filter.fullName(content, 0),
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
                content,
                0,
                0,
                131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
