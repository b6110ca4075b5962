/*
 * Fills a flow row with two entries of equal weight: the coupon code and the discount target. The
 * code entry sits inside an AnimatedVisibility driven by the code mapped from the coupon result,
 * so it animates in and out as that code becomes present or blank. The discount-target entry is
 * drawn on every run. Both entries take their copy flag from discountState. unwrapResult is shared
 * with AnimatedDetailText, so both read the same mapped code state.
 */
package app.coupon.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.detail.twoLineCopyableTextualInfo
import app.campaigns.StringRes
import app.ui.animatePlacement
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.rememberMapped
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.coupon.Coupon

@OptIn(ExperimentalLayoutApi::class)
internal class DetailsRowContent(
    private val couponResult: Result<Coupon>,
    private val discountState: State<Boolean>,
    private val context: Context,
) : (FlowRowScope, Composer, Int) -> Unit {
    /**
     * renderRow runs through composer.call rather than being called directly.
     */
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        composer.call { renderRow(scope, composer, changed) }
    }

    @Composable
    private fun renderRow(scope: FlowRowScope, composer: Composer, changed: Int) {
        var stateFlags = changed
        // The change flags are handled as in the list items. Unset scope bits (mask 14) are filled
        // from composer.changed(scope) as 4 or 2, and the body is skipped only when the flags
        // masked with 91 equal 18 and the composer is skipping.
        if (changed and 14 == 0) {
            stateFlags = stateFlags or if (composer.changed(scope)) 4 else 2
        }
        if (stateFlags and 91 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -85315455,
                stateFlags,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.DetailsSection.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:619)"
            )
        }
        // titleState holds a Result<String?> derived from couponResult with CouponTitleSelector,
        // so its value is the coupon's code.
        val titleState = rememberMapped(
            couponResult,
            CouponTitleSelector,
            composer,
            Result.sealedTag or 0x30
        )
        // The code entry shows only when the mapped value is neither null nor blank; a code of
        // only spaces stays hidden. weight(1.0f) on both entries splits the row width evenly
        // between them.
        scope.AnimatedVisibility(
            visible = !unwrapResult(titleState).valueOrNull.isNullOrBlank(),
            modifier = with(scope) { Modifier.animatePlacement().weight(1.0f) },
            content = { AnimatedDetailText(discountState, titleState)(this, currentComposer, 0) },
        )
        // The discount-target text is mapped from couponResult with a DiscountTargetText built
        // from context, and .value reads it during composition.
        twoLineCopyableTextualInfo(
            rowTitle = stringResource(StringRes.discountTargetLabel),
            value = rememberMapped(
                couponResult,
                DiscountTargetText(context),
                composer,
                Result.sealedTag
            ).value,
            modifier = with(scope) { Modifier.animatePlacement().weight(1.0f) },
            toCopy = isDiscountStateTrue(discountState),
            trailingContent = null,
            trailingContentMaxWidth = null,
            composer = composer,
            changed = Result.sealedTag shl 3,
            index = 48,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        /**
         * Returns the state's current value; calling it during composition makes the caller
         * recompose when the value changes.
         */
        fun unwrapResult(state: State<Result<String?>>): Result<String?> = state.value
    }
}
