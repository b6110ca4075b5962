/*
 * Composes the text of the source name cell: the full name of the entry's traffic source, two
 * spaces, then an inline placeholder that Text fills with the info button. The placeholder id
 * "info" links the string to the inlineContent map given to Text. The map's content is
 * SourceInfoButtonContent, built from the same entry, NavController and tracker. The string is
 * rebuilt on every run that is not skipped.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import dashboard.metrics.RealTimeVisitorsByEntrySourceListing
import source.getFullName
import table.tableColumnHeaderInlineTextContent

/** Source name cell: the source's name followed by an inline info button. */
internal class SourceInfoTooltipContent(
    private val entry: RealTimeVisitorsByEntrySourceListing.Entry2,
    private val navController: NavController,
    private val tracker: AnalyticsTracker,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When nothing changed and the composer allows skipping, the previous text and button are
        // kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -171453617,
                    changed,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.RealTimeVisitorsByEntrySourceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealTimeVisitorsByEntrySourceScreen.kt:385)"
                )
            }
            // The replace group wraps the building of the string because it calls the composable
            // getFullName. startReplaceGroup and endReplaceGroup must stay paired.
            composer.startReplaceGroup(-1273158227)
            val entry = this.entry
            val builder = AnnotatedString.Builder()
            builder.append(getFullName(entry.trafficSource, composer, 0))
            // The two spaces keep the icon apart from the last letter of the name.
            builder.append("  ")
            // The id passed here must equal the key in the inlineContent map given to Text;
            // otherwise the button has no placeholder to fill.
            builder.appendInlineContent("info")
            val annotatedString = builder.toAnnotatedString()
            composer.endReplaceGroup()
            // Text receives a map whose key "info" matches the placeholder.
            // tableColumnHeaderInlineTextContent wraps the remembered button lambda, whose key
            // 623678034 is also the trace key inside SourceInfoButtonContent.
            Text(
                annotatedString,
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
                TextOverflow.Companion.b(),
                false,
                2,
                0,
                mapOf(
                    "info" to tableColumnHeaderInlineTextContent(
                        rememberComposableLambda(
                            623678034,
                            true,
                            SourceInfoButtonContent(
                                this.entry,
                                navController,
                                tracker
                            ),
                            composer,
                            54
                        )
                    )
                ),
                null,
                null,
                null,
                composer,
                0,
                3120,
                481278
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
