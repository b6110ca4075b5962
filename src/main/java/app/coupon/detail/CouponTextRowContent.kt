/*
 * Composable row filler that shows a coupon's start and end times as two copyable, two-line infos
 * side by side in a FlowRow. Both times come from the same coupon `Result` and are formatted with
 * one shared short date-time formatter set to the app locale. Both infos take the same flag
 * computed from the injected boolean `State`.
 */
package app.coupon.detail

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes
import app.common2.shortDateTimeFormatter
import app.detail.twoLineCopyableTextualInfo
import app.locale.AppLocale
import app.ui.animatePlacement
import app.ui.rememberJavaLocale
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.mapResult
import com.linecorp.renvizo.core.common.result.value
import com.linecorp.renvizo.core.model.coupon.Coupon

/**
 * The opt-in is needed because `FlowRowScope` is an experimental layout API.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
internal class CouponTextRowContent(
    private val result: Result<Coupon>,
    private val state: State<Boolean>,
) {

    @Composable
    operator fun invoke(rowScope: FlowRowScope) {
        with(rowScope) {
            // The locale is resolved once and reused for both dates, so the two formats always
            // match.
            val locale = AppLocale.rememberJavaLocale()
            // The lambda yields null when the coupon or its start time is null, so the info can
            // receive null text.
            val startDate = result.mapResult { coupon ->
                coupon?.timeStarted?.let {
                    shortDateTimeFormatter.withLocale(locale).format(it)
                }
            }.value
            // With `weight(1f)` on both infos, they split the line's free width evenly: each gets
            // half of 300dp, for example.
            twoLineCopyableTextualInfo(
                label = stringResource(StringRes.couponTitleRes),
                text = startDate,
                modifier = Modifier.animatePlacement().weight(1f),
                isBrandLibreUse = state.isDiscountStateTrue()
            )
            // Same mapping as the start date, applied to the end time.
            val endDate = result.mapResult { coupon ->
                coupon?.timeEnded?.let {
                    shortDateTimeFormatter.withLocale(locale).format(it)
                }
            }.value
            twoLineCopyableTextualInfo(
                label = stringResource(StringRes.couponDescriptionRes),
                text = endDate,
                modifier = Modifier.animatePlacement().weight(1f),
                isBrandLibreUse = state.isDiscountStateTrue()
            )
        }
    }

}
