/*
 * Builds a centered summary block for a chart metric: a title row, a value row and an optional
 * extra row, each drawn under its own text style and stacked with 2dp gaps inside 16dp of vertical
 * padding. A rounded, bordered surface holds such blocks. Its generic form swaps content as a
 * Result changes, and animates only when data appears or disappears. The remaining overloads all
 * lead into the first layout function, mapping other slot names, or slots that take a Composer and
 * flag argument, onto its title, value and extra parameters. Where several named slots are passed,
 * the first non-null one in each chain wins.
 */
package dashboard.compose.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.ui.AppColors

/**
 * Lays out the three slots in the order title, value, extra, calling each slot with
 * ChartMetricSummaryScope as its receiver. The caller's modifier comes first in the chain, so a
 * caller's own padding adds outside the 16dp vertical padding applied here.
 */
@Composable
internal fun ChartMetricSummary(
    title: @Composable ChartMetricSummaryScope.() -> Unit,
    value: @Composable ChartMetricSummaryScope.() -> Unit,
    modifier: Modifier = Modifier,
    extra: (@Composable ChartMetricSummaryScope.() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Sets a base style for every row: font padding off and line height centered without
        // trimming, so glyphs sit centered in their line box. The nested ProvideTextStyle calls
        // merge their styles over this one, so they inherit these settings where they don't set
        // their own.
        ProvideTextStyle(
            MaterialTheme.typography.body1.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        ) {
            // The title row uses body1 at medium weight in the main text color, centered.
            ProvideTextStyle(
                MaterialTheme.typography.body1.copy(
                    color = AppColors.textColor,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            ) {
                ChartMetricSummaryScope.title()
            }
            // The value row uses the larger h5 style so the figure stands out above the title and
            // extra rows.
            ProvideTextStyle(
                MaterialTheme.typography.h5.copy(
                    color = AppColors.textColor,
                    textAlign = TextAlign.Center
                )
            ) {
                ChartMetricSummaryScope.value()
            }
            // With no extra slot, no third child is emitted, so no trailing 2dp gap is added
            // either.
            if (extra != null) {
                ProvideTextStyle(
                    MaterialTheme.typography.body2.copy(
                        color = AppColors.subTextColor,
                        textAlign = TextAlign.Center
                    )
                ) {
                    ChartMetricSummaryScope.extra()
                }
            }
        }
    }
}

/**
 * Draws a plain card frame with 8dp rounded corners, a 1dp border in paletteColor8 and no
 * elevation shadow. The content runs with ChartMetricSummarySurfaceScope as its receiver.
 */
@Composable
internal fun ChartMetricSummarySurface(
    modifier: Modifier = Modifier,
    content: @Composable ChartMetricSummarySurfaceScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, AppColors.paletteColor8),
        elevation = 0.dp,
    ) {
        ChartMetricSummarySurfaceScope.content()
    }
}

/**
 * Wraps the card around an AnimatedContent driven by the Result. contentKey decides when a new
 * state counts as different content. With the default, two results with the same code share a key,
 * so no transition runs between them.
 */
@Composable
internal fun <T> ChartMetricSummarySurface(
    result: Result<T>,
    modifier: Modifier = Modifier,
    contentKey: (Result<T>) -> Any? = { it.code },
    content: @Composable ChartMetricSummarySurfaceScope.(T?) -> Unit
) {
    ChartMetricSummarySurface(modifier = modifier) {
        AnimatedContent(
            targetState = result,
            transitionSpec = {
                // No animation when switching between two states that both carry data
                if (initialState.dataOrNull() != null && targetState.dataOrNull() != null) {
                    // Both transitions are None, so the new content replaces the old in a single
                    // frame. In the other branch, for example going from a state without data to
                    // one with data, the old content fades out over 90ms. The new content waits
                    // 90ms, then fades in and scales up from 92% over 220ms, so the two never
                    // visibly overlap.
                    EnterTransition.None togetherWith ExitTransition.None
                } else {
                    (fadeIn(tween(220, delayMillis = 90)) + scaleIn(tween(220, delayMillis = 90), initialScale = 0.92f))
                        .togetherWith(fadeOut(tween(90)))
                }
            },
            label = "Data",
            contentKey = contentKey
        ) {
            // The content receives the data, or null when the state carries none, so it must draw
            // its own placeholder for the null case.
            content(it.dataOrNull())
        }
    }
}

/** [ChartMetricSummary] with comparison as its extra row (today's sales). */
@Composable
internal fun ChartMetricSummary(
    title: @Composable ChartMetricSummaryScope.() -> Unit,
    value: @Composable ChartMetricSummaryScope.() -> Unit,
    comparison: (@Composable ChartMetricSummaryScope.() -> Unit)?,
) = ChartMetricSummary(title = title, value = value, extra = comparison)

/** [ChartMetricSummary] under the slot names that the reports give its title, value and extra rows. */
@Composable
internal fun ChartMetricSummary(
    modifier: Modifier = Modifier,
    metric: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    amount: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    change: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    countContent: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    detailContent: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    rateContent: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    chartContent: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    valueContent: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    linkMetric: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
    resultMetric: (@Composable ChartMetricSummaryScope.() -> Unit)? = null,
) = ChartMetricSummary(
    title = metric ?: countContent ?: chartContent ?: linkMetric ?: {},
    value = amount ?: detailContent ?: valueContent ?: resultMetric ?: {},
    modifier = modifier,
    extra = change ?: rateContent,
)

/** [ChartMetricSummary] in the decompiled form: slots that take the composer, a null modifier for the default. */
@JvmName("ChartMetricSummaryCallForm")
internal fun ChartMetricSummary(
    topBar: Function3<ChartMetricSummaryScope, Composer, Int, Any?>,
    middleRow: Function3<ChartMetricSummaryScope, Composer, Int, Any?>,
    modifier: Modifier?,
    bottomBar: Function3<ChartMetricSummaryScope, Composer, Int, Any?>?,
    composer: Composer,
    changed: Int,
    defaultsChanged: Int,
) = composer.call {
    // Turns each slot that takes (scope, Composer, Int) into a composable lambda by calling it
    // with the current composer and a flag of 0. A null modifier becomes the empty Modifier, and a
    // null bottomBar leaves out the extra row.
    ChartMetricSummary(
        title = { topBar(this, currentComposer, 0) },
        value = { middleRow(this, currentComposer, 0) },
        modifier = modifier ?: Modifier,
        extra = bottomBar?.let { bar -> { bar(this, currentComposer, 0) } },
    )
}

/** [ChartMetricSummary] with header and content slots in the decompiled form (the visitors' storefront views card). */
@Composable
internal fun ChartMetricSummary(header: ChartMetricSummarySlot, content: ChartMetricSummarySlot) =
    ChartMetricSummary(title = { header(this, currentComposer, 0) }, value = { content(this, currentComposer, 0) })

/** A summary slot in the decompiled form: the scope, then the composer and flags. */
internal typealias ChartMetricSummarySlot = Function3<ChartMetricSummaryScope, Composer, Int, Any?>

/** The call form under the name that the visitors' summary card calls it by. */
internal val ChartMetricSummaryCard: (ChartMetricSummarySlot, ChartMetricSummarySlot, Modifier?, ChartMetricSummarySlot?, Composer, Int, Int) -> Unit =
    ::ChartMetricSummary
