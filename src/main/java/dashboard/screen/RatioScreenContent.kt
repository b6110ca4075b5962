/*
 * Composes the body of the new-or-returning customer ratio summary. It reads the shared chart
 * State and keeps a ResultValueMapper built from the summary and that State. It then passes the
 * current result and the mapper to AnimatedSummaryText.showAnimatedSummaryText. The content given
 * as onButtonClicked is an AnimatedPlatformText built from the summary, the platform value and the
 * payload function, wrapped with rememberComposableLambda.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.j1_2
import androidx.compose.ui.text.AnnotatedString
import app.insights.ShopCustomerInsightsChartData
import dashboard.compose.component.AnimatedSummaryText
import com.linecorp.renvizo.core.common.result.Result
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal class RatioScreenContent(
    private val state: State<Result<ShopCustomerInsightsChartData>>,
    private val summary: NewOrReturningCustomerRatioSummary,
    private val platform: j1_2,
    private val payload: Function0<AnnotatedString>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p0: Composer,
        p1: Int,
    ) {
        // Example: p1 = 2 gives 2 and 11 = 2, so a skipping composer skips the whole body; p1 = 3
        // gives 3 and composes it.
        if ((p1 and 11) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1795529597,
                    p1,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.includeNewOrReturningCustomerRatioRoutes.<anonymous>.<anonymous>.<anonymous> (NewOrReturningCustomerRatioScreen.kt:154)",
                )
            }
            // Reading state.value during composition ties this group to the State, so a new chart
            // result leads to recomposition here.
            val result = state.value
            // The replaceable group holds the remembered mapper in its own slot, so its start and
            // end calls must stay paired around the caching steps.
            p0.startReplaceableGroup(1759428001)
            // The mapper is rebuilt only when the observed state object changes
            val changed = p0.changed(state)
            var value =
                p0.rememberedValue()
            // Composer.Empty means nothing is remembered yet, so the mapper is also built on the
            // first pass, not only when the State object changes.
            if (changed || value === Composer.Empty) {
                value = ResultValueMapper(summary, state)
                p0.updateRememberedValue(value)
            }
            p0.endReplaceableGroup()
            // The remembered mapper is cast to Function1<Any?, Any?> to match the parameter type.
            // mapper2, mapper3, error and progress are left null.
            p0.call { AnimatedSummaryText.showAnimatedSummaryText(
                result = result,
                mapper = value as Function1<Any?, Any?>,
                mapper2 = null,
                mapper3 = null,
                error = null,
                progress = null,
                onButtonClicked = rememberComposableLambda(-1310195358, true, AnimatedPlatformText(summary, platform, payload), p0, 54),
                p0,
                Result.sealedTag or 0x180000,
                60,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
