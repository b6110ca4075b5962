/*
 * Shows the sales summary amount for summaryType as animated text. The chart result in state is
 * mapped to a BigDecimal by extractSummaryValue and handed to AnimatedNumericContent, whose
 * content lambda turns each Result<BigDecimal> into a Text. While the result is Loading the text
 * is blank and covered by a shimmer placeholder. Once it is Success or Error the formatted value
 * shows, and tapping it passes copyPayload() to clipboard.c.
 */
package dashboard.screen

import `as`.shimmerPlaceholder
import `as`.unboundedClickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.j1_2
import animation.AnimatedNumericContent
import dashboard.viewmodel.SalesSummaryType
import dashboard.viewmodel.extractSummaryValue
import dashboard.viewmodel.formatSummaryValue
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.rememberMappedResult
import java.math.BigDecimal
import kotlin.NoWhenBranchMatchedException
import app.compose.internal.rememberComposableLambda
import s0.Text
import t.AnimatedContentScope
import androidx.compose.ui.text.AnnotatedString
import app.insights.TotalSalesPerMonthChartData

// Summary amount, shown with a shimmer placeholder while loading.

internal class AmountContent(
    private val state: State<Result<TotalSalesPerMonthChartData>>,
    private val summaryType: SalesSummaryType,
    private val clipboard: j1_2,
    private val copyPayload: () -> AnnotatedString,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // When the changed flags in i mask to 2 (nothing changed) and the composer is skipping,
        // the earlier output is kept and nothing below runs, including the trace calls.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace section opened here is closed by the matching isTraceInProgress check at the
        // end of invoke.
        if (isTraceInProgress()) {
            traceEventStart(
                1071900591,
                i,
                -1,
                "com.linecorp.renvizo.dashboard.presentation.screen.includeTotalSalesPerMonthRoutes.<anonymous>.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:147)"
            )
        }
        // salesResult is the Result that rememberMappedResult maps below.
        val salesResult = getSummaryResult(state)
        composer.startReplaceableGroup(-299568421)
        val composerChanged = composer.changed(state)
        var rememberedValue = composer.rememberedValue()
        // The mapper lambda is cached in the composer and rebuilt only on first composition (slot
        // still Composer.Empty) or when the state object changes, so recompositions with the same
        // state reuse one lambda instance.
        if (composerChanged || rememberedValue == Composer.Empty) {
            rememberedValue =
                { mr: TotalSalesPerMonthChartData ->
                    extractSummaryValue(
                        getSummaryResult(state),
                        summaryType
                    )
                }
            composer.updateRememberedValue(rememberedValue)
        }
        // The cached mapper ignores its chart argument and recomputes the value from
        // getSummaryResult(state) and summaryType each time it runs.
        val remembered = rememberedValue as (TotalSalesPerMonthChartData) -> BigDecimal
        composer.endReplaceableGroup()
        val sealedTag = Result.sealedTag
        // AnimatedNumericContent receives the mapped Result<BigDecimal>, and the lambda below
        // renders whichever Result it is currently showing.
        AnimatedNumericContent(
            rememberMappedResult(salesResult, remembered, composer, sealedTag).value,
            null,
            null,
            null,
            null,
            null,
            rememberComposableLambda(
                776138814,
                true,
                object : Function4<AnimatedContentScope, Result<BigDecimal>, Composer, Int, Unit> {
                    override fun invoke(
                        animatedNumericContentScope: AnimatedContentScope,
                        r: Result<BigDecimal>,
                        composer: Composer,
                        i: Int
                    ) {
                        val stringRepeat: String
                        if (isTraceInProgress()) {
                            traceEventStart(
                                776138814,
                                i,
                                -1,
                                "com.linecorp.renvizo.dashboard.presentation.screen.includeTotalSalesPerMonthRoutes.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotalSalesPerMonthScreen.kt:152)"
                            )
                        }
                        // Loading shows 25 spaces, so the Text keeps a width for the shimmer to
                        // cover instead of collapsing to nothing.
                        if (r == Result.Loading) {
                            stringRepeat = " ".repeat(25)
                        } else {
                            // Any Result that is not Loading, Error or Success ends composition
                            // with NoWhenBranchMatchedException.
                            if (r !is Result.Error && r !is Result.Success) {
                                throw NoWhenBranchMatchedException()
                            }
                            // For both Error and Success, the value passed to formatSummaryValue
                            // is whatever dataOrNull yields for r.
                            stringRepeat = formatSummaryValue(summaryType, dataOrNull(r))
                        }
                        // loading drives both modifiers: the shimmer shows only while Loading, and
                        // the click is enabled only when not Loading.
                        val loading = r is Result.Loading
                        val placeholderModifier =
                            shimmerPlaceholder(
                                Modifier,
                                loading,
                                0L,
                                0L,
                                null,
                                14,
                                null
                            )
                        // The clickable wraps the placeholder modifier, and copyPayload() is
                        // called at tap time, so the payload is built when tapped rather than at
                        // composition.
                        val modifier =
                            unboundedClickable(
                                placeholderModifier,
                                null,
                                !loading,
                                null,
                                null,
                                null,
                                { clipboard.c(copyPayload()) },
                                29,
                                null
                            )
                        Text(
                            stringRepeat,
                            modifier,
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
                            composer,
                            0,
                            0,
                            0x1fffc
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
                composer,
                54
            ),
            composer,
            sealedTag or 0x180000,
            62
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
