/*
 * Adds the rows of the coupon detail list to a LazyListScope in a fixed order: info, details,
 * discount, applicable and terms, followed by a badge row. Each keyed row wraps one section
 * renderer in a composable lambda instance. The info row gets the full set of dependencies plus
 * the result snapshot, while the later sections read the live couponResult state.
 */
package app.coupon.detail

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ClipboardManager
import app.coupon.viewmodel.CouponDetailViewModel
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.coupon.Coupon
import shopinfo.ShopInfo

/**
 * Populates the lazy column scope for the coupon detail content.
 */
internal class InfoLazyColumnBuilder(
    private val couponResult: State<Result<Coupon>>,
    private val discountState: State<Boolean>,
    private val clipboardManager: ClipboardManager,
    private val viewModel: CouponDetailViewModel,
    private val isEditable: Boolean,
    private val result: Result<Coupon>,
    private val tracker: AnalyticsTracker?,
    private val context: Context,
    private val shopInfoResult: State<Result<ShopInfo>>,
    private val navController: NavController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        buildLazyColumn(scope)
    }

    private fun buildLazyColumn(scope: LazyListScope) {
        // String keys keep each row's identity stable across changes, which the sections'
        // animateItemPlacement relies on; each key must be unique within the list.
        scope.item(
            key = "info",
            content = composableLambdaInstance(
                806666381,
                true,
                CouponDetailItem(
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
                )
            )
        )
        scope.item(
            key = "details",
            content = composableLambdaInstance(
                -1582019580,
                true,
                CouponHeaderItem(couponResult)
            )
        )
        scope.item(
            key = "discount",
            content = composableLambdaInstance(
                1443331525,
                true,
                DiscountItemContent(couponResult)
            )
        )
        scope.item(
            key = "applicable",
            content = composableLambdaInstance(
                173715334,
                true,
                ApplicableItemsSection(couponResult, tracker, navController, viewModel)
            )
        )
        scope.item(
            key = "terms",
            content = composableLambdaInstance(
                -1095900857,
                true,
                TermsSection(couponResult, tracker)
            )
        )
        // The last row has no key, so its position identifies it, and it reuses the shared lambda
        // from CouponDetailLambdas instead of a new instance.
        scope.item(content = CouponDetailLambdas.itemBadgeLambda)
    }
}
