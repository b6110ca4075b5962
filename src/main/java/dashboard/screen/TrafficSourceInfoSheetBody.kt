/*
 * Supplies the body of an info sheet for one TrafficAcquisitionSource: a single text paragraph
 * holding the description returned by getDescription. Unlike MonthlyAcquisitionInfoSheetContent,
 * it never asks the composer whether the AppBarScope argument changed, so the skip depends only on
 * the bits handed in. When not skipped, the paragraph is drawn between optional trace events.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.dashboard.data.getDescription
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.TrafficAcquisitionSource
import layout.AppBarScope
import widget.Text as TextParagraph

internal class TrafficSourceInfoSheetBody(private val source: TrafficAcquisitionSource) :
    Function3<AppBarScope, Composer, Int, Unit> {
    override fun invoke(
        infoBottomSheetContent: AppBarScope,
        composer: Composer,
        changed: Int
    ) {
        val localComposer = composer
        val localChanged = changed
        // Example: changed 0x10 masks to 0x10, so a skipping composer keeps the old paragraph;
        // 0x11 masks to 0x11 and 0x50 to 0x50, and in both cases the paragraph is drawn again.
        if (localChanged and 0x51 == 0x10 && localComposer.skipping) {
            localComposer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1858334133,
                    localChanged,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.includeM" +
                        "onthlyTrafficAcquisitionRoutes.<anonymous>.<anonymous>" +
                        ".<anonymous> (MonthlyTrafficAcquisitionScreen.kt:266)"
                )
            }
            // the last argument flags the parameters left at their defaults
            TextParagraph(
                source.getDescription(localComposer, 0),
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
                localComposer,
                0,
                0,
                0x1FFFE
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
