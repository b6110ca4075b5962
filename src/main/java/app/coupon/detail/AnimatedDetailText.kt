/*
 * Draws the coupon-code row inside the animated visibility block of DetailsRowContent. It reads
 * the code result from the shared titleState, labels it with the coupon-code string, and passes
 * the isDiscountStateTrue result as the row's toCopy flag. There is no skip check, so every
 * invocation draws the row again.
 */
package app.coupon.detail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.detail.twoLineCopyableTextualInfo
import app.campaigns.StringRes
import com.linecorp.renvizo.core.common.result.Result

internal class AnimatedDetailText(
    private val discountState: State<Boolean>,
    private val titleState: State<Result<String?>>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    /**
     * changed is passed only to tracing, and the body never uses it to skip work.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -130583719,
                changed,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.DetailsSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:626)"
            )
        }
        // Reading titleState through unwrapResult during composition subscribes this row to that
        // state, so a new code value recomposes it.
        twoLineCopyableTextualInfo(
            rowTitle = composer.call { stringResource(StringRes.couponCodeLabel) },
            value = DetailsRowContent.unwrapResult(titleState),
            modifier = null,
            toCopy = isDiscountStateTrue(discountState),
            trailingContent = null,
            trailingContentMaxWidth = null,
            composer = composer,
            changed = Result.sealedTag shl 3,
            index = 52,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
