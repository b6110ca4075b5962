/*
 * Holds the fixed composable slots of the promotion-ratio-per-month screen as singleton lambdas.
 * Each is created once with composableLambdaInstance under a fixed key, so every caller shares the
 * same instance. Each body begins with the same guard: when the change bits show nothing new and
 * the composer allows skipping, it jumps to the group end; otherwise it brackets its work with
 * trace events, which are emitted only while a trace is running. The title, last-update and
 * heading slots each emit one Text. legendItems builds one bar legend per labelProviders entry,
 * and chartFrame shows that legend row only for a result with a usable pair.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package dashboard.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import app.dashboard.chart.labelProviders
import app.insights.PromotionRatioPerMonthChartData
import app.insights.ReportType
import dashboard.compose.component.ChartFrameScope
import dashboard.compose.component.LegendType
import app.ui.component.chartLegendsRow
import app.ui.component.legendItemWithType
import com.linecorp.renvizo.core.common.result.valueOrNull
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.material3.Text

object PromotionRatioComposables {
    /**
     * Title slot for a column app bar. The text comes from getFullName for
     * ReportType.PromotionRatioPerMonth, so the report type passed here decides the shown title.
     */
    val appBarTitle: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
        -174722719,
        false,
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                // Example: changed = 16 gives 16 and 0x51 = 16, so with composer.skipping true the
                // body is skipped and the Text from the previous pass stays in place.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -174722719,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$PromotionRatioPerMonthScreenKt.lambda-1.<anonymous> (PromotionRatioPerMonthScreen.kt:64)"
                    )
                }
                composer.call { Text(getFullName(ReportType.PromotionRatioPerMonth, composer, 6)) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Actions slot for a row app bar. Its body places no composable between the trace checks, so
     * any action must be added before the closing trace block to stay inside the traced section.
     */
    val appBarActions: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -145638108,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -145638108,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$PromotionRatioPerMonthScreenKt.lambda-2.<anonymous> (PromotionRatioPerMonthScreen.kt:76)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This slot takes no receiver, so its guard uses mask 0xB and value 2 instead of the 0x51 and
     * 16 pair that the receiver-scoped slots use.
     */
    val lastUpdateLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        759358352,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                // Example: changed = 2 gives 2 and 0xB = 2, so a skipping composer leaves the
                // caption as it was; changed = 3 gives 3, which composes it again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        759358352,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$PromotionRatioPerMonthScreenKt.lambda-3.<anonymous> (PromotionRatioPerMonthScreen.kt:98)"
                    )
                }
                composer.call { Text("Last update:") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Chart heading slot, with the same guard and tracing as lastUpdateLabel but a different fixed
     * string.
     */
    val titleLabel: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -546949153,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -546949153,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$PromotionRatioPerMonthScreenKt.lambda-4.<anonymous> (PromotionRatioPerMonthScreen.kt:117)"
                    )
                }
                composer.call { Text("Promotion ratio per month") }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Legend content that chartFrame hands to chartLegendsRow. It draws one Bar-type legend item
     * per labelProviders entry, in the order that forEach iterates them.
     */
    val legendItems: Function2<Composer, Int, Unit> = composableLambdaInstance(
        442763256,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        442763256,
                        changed,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$PromotionRatioPerMonthScreenKt.lambda-5.<anonymous> (PromotionRatioPerMonthScreen.kt:123)"
                    )
                }
                // Each entry is destructured into a label function and a color. The item's text
                // slot is made inside the loop with rememberComposableLambda, so each legend item
                // keeps its own instance in the composition and captures its own label, unlike the
                // shared outer slots.
                labelProviders.forEach { (label, color) ->
                    legendItemWithType(
                        LegendType.Bar,
                        color,
                        rememberComposableLambda(
                            -427928792,
                            true,
                            { _: RowScope, composer: Composer, changed: Int ->
                                if ((changed and 0x51) == 16 && composer.skipping) {
                                    composer.skipToGroupEnd()
                                } else {
                                    if (isTraceInProgress()) {
                                        traceEventStart(
                                            -427928792,
                                            changed,
                                            -1,
                                            "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$PromotionRatioPerMonthScreenKt.lambda-5.<anonymous>.<anonymous>.<anonymous> (PromotionRatioPerMonthScreen.kt:127)"
                                        )
                                    }
                                    // The label function is given the Context read from
                                    // LocalContext, so its text is resolved against the Context of
                                    // the hosting composition.
                                    composer.call { Text(label(composer.consume(LocalContext))) }
                                    if (isTraceInProgress()) {
                                        traceEventEnd()
                                    }
                                }
                            },
                            composer,
                            54,
                        ),
                        null,
                        false,
                        composer,
                        390,
                        24,
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Frame content whose result pairs the month chart data with a v9.j_2 value. Unlike the other
     * slots it reads its receiver, so it records receiver changes before deciding whether to skip.
     */
    val chartFrame: Function3<ChartFrameScope<Pair<PromotionRatioPerMonthChartData, v9.j_2>>, Composer, Int, Unit> = composableLambdaInstance(
        -1103452617,
        false,
        { chartFrameScope: ChartFrameScope<Pair<PromotionRatioPerMonthChartData, v9.j_2>>, composer: Composer, changed: Int ->
            var dirty = changed
            // When the bits under mask 14 are empty, the caller gave no change information for the
            // scope, so the composer is asked: 4 if the scope differs from the last pass, 2 if it
            // is the same.
            if ((dirty and 14) == 0) {
                dirty = dirty or (if (composer.changed(chartFrameScope)) 4 else 2)
            }
            // Example: changed = 16 with an unchanged scope gives dirty = 18, and 18 and 91 = 18,
            // so a skipping composer skips. A changed scope gives 20, and 20 and 91 = 16, so the
            // frame composes again.
            if ((dirty and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1103452617,
                        dirty,
                        -1,
                        "com.linecorp.renvizo.dashboard.presentation.screen.ComposableSingletons\$PromotionRatioPerMonthScreenKt.lambda-6.<anonymous> (PromotionRatioPerMonthScreen.kt:120)"
                    )
                }
                // valueOrNull turns a result without a value into null, which leaves the frame
                // with no legend row.
                val result = chartFrameScope.result.valueOrNull
                val second = result?.second
                // Legends are shown only once chart data exists and the month data is not empty
                if (second != null) {
                    // The result is read a second time to reach the first part of the pair; both
                    // reads must yield a value for the legend to appear.
                    val result2 = chartFrameScope.result.valueOrNull
                    if (result2 != null) {
                        val first = result2.first
                        // Example: with the second part present but the month data empty, no row
                        // is drawn; as soon as the month data has an entry, the legend row
                        // appears.
                        if (first != null && !first.isEmpty()) {
                            // The shared legendItems slot is passed as the row content, so changes
                            // to the legend entries belong in legendItems, not here.
                            chartLegendsRow(null, legendItems, composer, 48, 1)
                        }
                    }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as Function3<ChartFrameScope<Pair<PromotionRatioPerMonthChartData, v9.j_2>>, Composer, Int, Unit>
}
