/*
 * Holds six fixed composable lambdas, each built by composableLambdaInstance with its own key and
 * tracked = false. The title lambda takes only the composer and change flags and shows a string
 * resource. The other five take a row index and a LivePerformance.LiveItem and draw one TableCell
 * holding a single Text. Every lambda works in the same order: merge the change flags, skip the
 * group when nothing changed and the composer allows skipping, otherwise open a trace section if
 * tracing is active, emit the UI, then close the trace section.
 */
package dashboard.screen

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextOverflow
import app.common2.bahtFormat
import app.common2.integerFormat
import app.insights.LivePerformance
import app.resources.set2.ResourceIds
import compose.rememberFormattedDateTimeText
import dashboard.compose.component.TableCell
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

// Header and column cell lambdas of the top live sessions table.
internal object SessionScreenLambdas {

    /**
     * Header content that reads no row data, so only the incoming change flags decide whether it
     * is skipped.
     */
    val titleLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -787804281,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if (changed and 0xb == 2 && composer.skipping) {
            // Reached when changed masked with 0xb equals 2. For example, changed = 2 gives 2 and
            // skips while the composer is skipping, but changed = 3 gives 3, so the set low bit
            // forces the Text to be emitted again.
            composer.skipToGroupEnd()
        } else {
            // The start event reuses the lambda key and the flags passed in; the traceEventEnd
            // below is guarded by its own isTraceInProgress check.
            if (isTraceInProgress())
                traceEventStart(
                    -787804281,
                    changed,
                    -1,
                    "com.example.sellerapp.dashboard.presentation.screen.ComposableSingletons\$TopLiveSessionsScreenKt.lambda-1.<anonymous> (TopLiveSessionsScreen.kt:152)"
                )

            // stringResource resolves the title from ResourceIds during composition rather than
            // holding a fixed string.
            composer.call { Text(
                text = stringResource(ResourceIds.liveSessionsTitle)
            ) }

            if (isTraceInProgress())
                traceEventEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row cell showing item.name. The index parameter is received but not read, and its flag bits
     * (0xe) lie outside the skip mask used below.
     */
    val cardLambda: (Int, LivePerformance.LiveItem, Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1693310687,
            tracked = false
        ) { index: Int, item: LivePerformance.LiveItem, composer: Composer, changed: Int ->
            var i = changed
            // Record whether the item argument changed since the last composition
            if (i and 0x70 == 0) {
                // composer.changed compares item with the value stored from the previous
                // composition; 0x20 marks it different and 0x10 marks it the same, and this runs
                // only when the caller left those bits at 0.
                i = i or if (composer.changed(item)) 0x20 else
                    0x10
            }

            // Skipping needs the masked flags to equal exactly 0x90. With changed = 0x80 and an
            // unchanged item, i = 0x90 and the group is skipped. If item changed, i = 0xa0, and
            // 0xa0 and 0x2d1 = 0x80, so the cell is drawn again.
            if (i and 0x2d1 == 0x90 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress())
                    traceEventStart(
                        1693310687,
                        i,
                        -1,
                        "com.example.sellerapp.dashboard.presentation.screen.ComposableSingletons\$TopLiveSessionsScreenKt.lambda-2.<anonymous> (TopLiveSessionsScreen.kt:249)"
                    )

                composer.call { TableCell(
                    alignment = d_2.g()
                ) {
                    // The name is capped at two lines, and TextOverflow.b() is applied to anything
                    // longer.
                    Text(
                        text = item.name,
                        overflow = TextOverflow.b(),
                        maxLines = 2
                    )
                } }

                if (isTraceInProgress())
                    traceEventEnd()
            }
        } as (Int, LivePerformance.LiveItem, Composer, Int) -> Unit

    /**
     * Row cell for item.startTime shown as date-time text; its flag merge and skip test match
     * cardLambda.
     */
    val valueLambda: (Int, LivePerformance.LiveItem, Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1456692862,
            tracked = false
        ) { index: Int, item: LivePerformance.LiveItem, composer: Composer, changed: Int ->
            var i = changed
            if (i and 0x70 == 0) {
                i = i or if (composer.changed(item)) 0x20 else 0x10
            }

            // Same 0x90 test as cardLambda, so a change carried only in the index bits does not
            // force a redraw.
            if (i and 0x2d1 == 0x90 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress())
                    traceEventStart(
                        1456692862,
                        i,
                        -1,
                        "com.example.sellerapp.dashboard.presentation.screen.ComposableSingletons\$TopLiveSessionsScreenKt.lambda-3.<anonymous> (TopLiveSessionsScreen.kt:277)"
                    )

                composer.call { TableCell(
                    alignment = d_2.g()
                ) {
                    // When rememberFormattedDateTimeText returns null, the cell shows "-".
                    Text(
                        text = item.startTime.rememberFormattedDateTimeText() ?: "-"
                    )
                } }

                if (isTraceInProgress())
                    traceEventEnd()
            }
        } as (Int, LivePerformance.LiveItem, Composer, Int) -> Unit

    /**
     * Row cell for item.endTime; its change-flag handling matches the other row cells.
     */
    val nameLambda: (Int, LivePerformance.LiveItem, Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 1220075037,
            tracked = false
        ) { index: Int, item: LivePerformance.LiveItem, composer: Composer, changed: Int ->
            var i = changed
            if (i and 0x70 == 0) {
                i = i or if (composer.changed(item)) 0x20 else
                    0x10
            }

            if (i and 0x2d1 == 0x90 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress())
                    traceEventStart(
                        1220075037,
                        i,
                        -1,
                        "com.example.sellerapp.dashboard.presentation.screen.ComposableSingletons\$TopLiveSessionsScreenKt.lambda-4.<anonymous> (TopLiveSessionsScreen.kt:306)"
                    )

                composer.call { TableCell(
                    alignment = d_2.g()
                ) {
                    // A null formatting result falls back to "-", as in the start-time cell.
                    Text(
                        text = item.endTime.rememberFormattedDateTimeText() ?: "-"
                    )
                } }

                if (isTraceInProgress())
                    traceEventEnd()
            }
        } as (Int, LivePerformance.LiveItem, Composer, Int) -> Unit

    /**
     * Row cell for item.totalOrders. It uses d_2.c() for alignment, where the name and time cells
     * use d_2.g().
     */
    val dateLambda: (Int, LivePerformance.LiveItem, Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 983457212,
            tracked = false
        ) { index: Int, item: LivePerformance.LiveItem, composer: Composer, changed: Int ->
            var i = changed
            if (i and 0x70 == 0) {
                i = i or if (composer.changed(item)) 0x20 else
                    0x10
            }

            if (i and 0x2d1 == 0x90 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress())
                    traceEventStart(
                        983457212,
                        i,
                        -1,
                        "com.example.sellerapp.dashboard.presentation.screen.ComposableSingletons\$TopLiveSessionsScreenKt.lambda-5.<anonymous> (TopLiveSessionsScreen.kt:335)"
                    )

                composer.call { TableCell(
                    alignment = d_2.c()
                ) {
                    // The count is turned into text through the shared integerFormat, so its
                    // layout follows that formatter.
                    Text(
                        text = integerFormat.format(item.totalOrders)
                    )
                } }

                if (isTraceInProgress())
                    traceEventEnd()
            }
        } as (Int, LivePerformance.LiveItem, Composer, Int) -> Unit

    /**
     * Row cell for item.gmv.amount, aligned with d_2.c() like the order-count cell.
     */
    val amountLambda: (Int, LivePerformance.LiveItem, Composer, Int) -> Unit =
        composableLambdaInstance(
            key = 746839387,
            tracked = false
        ) { index: Int, item: LivePerformance.LiveItem, composer: Composer, changed: Int ->
            var i = changed
            if (i and 0x70 == 0) {
                i = i or if (composer.changed(item)) 0x20 else
                    0x10
            }

            if (i and 0x2d1 == 0x90 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress())
                    traceEventStart(
                        746839387,
                        i,
                        -1,
                        "com.example.sellerapp.dashboard.presentation.screen.ComposableSingletons\$TopLiveSessionsScreenKt.lambda-6.<anonymous> (TopLiveSessionsScreen.kt:391)"
                    )

                composer.call { TableCell(
                    alignment = d_2.c()
                ) {
                    // Only the amount field of gmv is shown, formatted through bahtFormat.
                    Text(
                        text = bahtFormat.format(item.gmv.amount)
                    )
                } }

                if (isTraceInProgress())
                    traceEventEnd()
            }
        } as (Int, LivePerformance.LiveItem, Composer, Int) -> Unit
}
