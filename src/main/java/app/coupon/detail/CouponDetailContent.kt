/*
 * Fills the animated area of the coupon detail screen and runs once for each Result<Coupon> the
 * animation shows. An error that carries no data becomes a full-width, scrollable error
 * placeholder whose actions come from GenericErrorContent. Any other result, including an error
 * that still holds data, becomes a LazyColumn whose rows are added by InfoLazyColumnBuilder. The
 * states, clipboard, tracker, context and controller given at construction are forwarded unchanged
 * to the row builder.
 */
package app.coupon.detail

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.coupon.viewmodel.CouponDetailViewModel
import app.ui.component.GenericErrorPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.model.coupon.Coupon
import shopinfo.ShopInfo

/**
 * Renders the animated content for the main coupon detail area.
 */
internal class CouponDetailContent(
    private val isEditable: Boolean,
    private val viewModel: CouponDetailViewModel,
    private val couponResult: State<Result<Coupon>>,
    private val discountState: State<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val tracker: AnalyticsTracker?,
    private val context: Context,
    private val shopInfoResult: State<Result<ShopInfo>>,
    private val navController: NavController,
) : (AnimatedContentScope, Result<Coupon>, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, result: Result<Coupon>, composer: Composer, changed: Int) {
        renderContent(scope, result, composer, changed)
    }

    /**
     * stateFlags is passed only to tracing; unlike the list items, this body has no skip check.
     */
    private fun renderContent(
        scope: AnimatedContentScope,
        result: Result<Coupon>,
        composer: Composer,
        stateFlags: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                81568505,
                stateFlags,
                -1,
                "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.CouponDetailScreen.<anonymous>.<anonymous>.<anonymous> (CouponDetailScreen.kt:237)"
            )
        }
        // The replaceable group wraps the error check and is closed on both paths, once before the
        // early return and once after the if block. Leaving out either close would leave the
        // composer's groups unbalanced.
        composer.startReplaceableGroup(-1907956846)
        // Only an error without data takes this path; a Result.Error that still has data keeps
        // showing the list.
        if (result is Result.Error && result.data == null) {
            // verticalScroll with a remembered state starting at 0 lets the placeholder scroll
            // when it is taller than the available space.
            val scrollModifier = Modifier.fillMaxWidth()
                .verticalScroll(composer.call { rememberScrollState(0) })
            composer.call { GenericErrorPlaceholder(
                modifier = scrollModifier,
                onRetryRequest = null,
                showBackButton = false,
                actions = rememberComposableLambda(
                    -598591416,
                    true,
                    GenericErrorContent(isEditable, viewModel)
                ),
                composer = composer,
                changed = 3072,
                index = 6,
            ) }
            // The trace section must also be closed here, because this path returns before the
            // closing call at the end of the method.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()
            return
        }
        composer.endReplaceableGroup()

        val columnModifier = Modifier.fillMaxWidth()
        // The list gets 8 dp above the first row and 24 dp below the last, and spacedBy adds 8 dp
        // between rows.
        val contentPadding = PaddingValues(
            top = 8.dp,
            bottom = 24.dp,
        )
        val verticalArrangement = Arrangement.spacedBy(8.dp)
        // User scrolling is turned off while the result is loading.
        val scrollingEnabled = !isLoading(result)
        // The builder receives both the live couponResult state and the result snapshot this
        // animation pass is showing.
        composer.call { LazyColumn(
            modifier = columnModifier,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            userScrollEnabled = scrollingEnabled,
            content = InfoLazyColumnBuilder(
                couponResult,
                discountState,
                clipboardManager,
                viewModel,
                isEditable,
                result,
                tracker,
                context,
                shopInfoResult,
                navController
            ),
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
