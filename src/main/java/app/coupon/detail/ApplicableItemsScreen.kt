/*
 * Shows the products or shipping methods a coupon applies to, fed by two flows on the view model's
 * couponFlows. The results flow is watched only for errors, which go to the generic exception
 * handler. The coupon from resultChannel drives the title, the tracked screen route and the body.
 * The body animates between loading, data and error states, keyed by each result's key. System
 * back and the app bar's back button both send the same "close" click event and then pop the back
 * stack.
 */
package app.coupon.detail

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import app.coupon.R
import coupon.component.ApplicableItemsHeader
import app.coupon.items.ApplicableItems
import app.coupon.viewmodel.CouponDetailViewModel

import app.coupon3.detailApplicableItemRoute

import app.designsystem.ActionButton
import app.designsystem.ErrorState
import app.ui.component.MyShopAppBar
import app.ui.component.Placeholder

import app.network.NetworkUtils

import app.tracking.compose.LocalTracker
import app.tracking.compose.screenViewingEffect
import app.tracking.sendClickEvent

import app.ui.listItemPadding
import app.ui.rememberGenericExceptionHandlerEffect
import app.ui.shimmerPlaceholder

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.collectResultAsStateOrNull
import com.linecorp.renvizo.core.common.result.getResultValueOrNull
import com.linecorp.renvizo.core.common.result.key
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.getApplicableOption
import com.linecorp.renvizo.core.model.coupon.getDiscountTarget

@Composable
fun ApplicableItemsScreen(
    navController: NavController,
    viewModel: CouponDetailViewModel,
    modifier: Modifier = Modifier,
) {
    val tracker = LocalTracker.current
    // Used only to disable the app bar action while offline.
    val networkStatus by NetworkUtils.collectNetworkStatusAsState(viewModel.networkStatus)

    // The value is never rendered; it is collected so that its errors reach the exception handler
    // below.
    val couponResult by viewModel.couponFlows.results.collectResultAsState()
    val exceptionHandler = rememberGenericExceptionHandlerEffect()

    // Update the exception handler if an error has occurred.
    LaunchedEffect(couponResult) {
        // Copied into a local because a delegated property cannot be smart cast to Result.Error.
        val result = couponResult
        if (result is Result.Error) {
            // The effect reruns on each new couponResult, and an error whose throwable is null is
            // skipped.
            result.throwable?.run { exceptionHandler.setExceptionState(this) }
        }
    }

    // This state can be null, so coupon is null until a result carrying a value arrives.
    val detailResult by viewModel.couponFlows.resultChannel.collectResultAsStateOrNull()
    val coupon = detailResult.getResultValueOrNull()

    val discountTarget = coupon?.getDiscountTarget()
    // The route needs the coupon's discount target, so it is null while the coupon is unknown.
    val currentScreenRoute = if (discountTarget != null) {
        detailApplicableItemRoute(discountTarget)
    } else null

    // The screen-view effect runs only once a route exists, so nothing is tracked while the coupon
    // is missing.
    currentScreenRoute?.screenViewingEffect()
    // Click events still need a screen name before the route is known, so this fallback fills the
    // gap.
    val platformScreenName = currentScreenRoute ?: "unknown_screen"

    // Catches system back so it is tracked the same way as the app bar's back button.
    BackHandler {
        tracker?.sendClickEvent(platformScreenName, "close")
        navController.popBackStack()
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = when (detailResult.getResultValueOrNull()) {
                        is Coupon.ProductCoupon -> stringResource(R.string.applicable_items_title_product)
                        is Coupon.ShippingCoupon -> stringResource(R.string.applicable_items_title_shipping)
                        else -> stringResource(R.string.applicable_items_title)
                    }, modifier = Modifier.shimmerPlaceholder(detailResult is Result.Loading))
                },
                navigationContent = {
                    BackButton(onClick = {
                        tracker?.sendClickEvent(platformScreenName, "close")
                        navController.popBackStack()
                    })
                },
                actions = {
                    ActionButton(isEnabled = !NetworkUtils.isOffline(networkStatus))
                },
            )
        },
    ) { paddingValues ->
        AnimatedContent(
            targetState = detailResult,
            label = "Content",
            contentKey = { it.key },
        ) { resultValue ->
            val resultCoupon = resultValue.getResultValueOrNull()
            // Read from this frame's resultValue, not from the outer coupon, so an outgoing frame
            // keeps showing its own data.
            val target = resultCoupon?.getDiscountTarget()
            // Only an ApplicableOption.Specific supplies items, and any other option ends up as an
            // empty list, which shows the empty placeholder.
            val options = (resultCoupon?.getApplicableOption() as? ApplicableOption.Specific<*>)?.items
                ?: emptyList()

            // Order matters: Loading comes first, then data-bearing results, so an Error that
            // still carries data shows that data and never reaches the plain error branch.
            when {
                resultValue is Result.Loading -> {
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxWidth()
                    ) {
                        // The loading skeleton is ten blank 56dp rows with no content.
                        items(10) {
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp)
                            )
                        }
                    }
                }

                // && binds tighter than ||, so this matches either an Error with non-null data or
                // any Success.
                resultValue is Result.Error && resultValue.data != null ||
                        resultValue is Result.Success -> {
                    // An empty list here means either no specific items or a non-Specific option,
                    // and both show the placeholder.
                    if (options.isEmpty()) {
                        Placeholder(
                            modifier = Modifier.fillMaxWidth(),
                            icon = {
                                Icon(
                                    modifier = Modifier.fillMaxWidth(),
                                    painter = painterResource(
                                        when (target) {
                                            Coupon.DiscountTarget.Shipping -> R.drawable.img_empty_shipping
                                            Coupon.DiscountTarget.Product -> R.drawable.img_empty_product
                                            // With no known target, the product image is used.
                                            null -> R.drawable.img_empty_product
                                        }
                                    ),
                                    contentDescription = null,
                                )
                            },
                            message = {
                                Text(
                                    text = stringResource(
                                        when (detailResult.getResultValueOrNull()) {
                                            is Coupon.ProductCoupon -> R.string
                                                .applicable_items_empty_product

                                            is Coupon.ShippingCoupon -> R.string
                                                .applicable_items_empty_shipping

                                            // The message reads the outer detailResult rather than
                                            // resultValue, so during a transition it follows the
                                            // latest state. A null coupon gets the generic text.
                                            null -> R.string.applicable_items_empty
                                        }
                                    )
                                )
                            },
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxWidth(),
                            contentPadding = PaddingValues(bottom = 24.dp),
                        ) {
                            // The fixed "header" key keeps the header's identity apart from item
                            // ids, so animateItem can track it.
                            item(key = "header") {
                                // The count is options.size, which includes items matched by the
                                // empty else branch below that draw nothing. For example, 3
                                // options with one of another kind shows a count of 3 but only 2
                                // rows.
                                ApplicableItemsHeader(
                                    discountTarget = target ?: Coupon.DiscountTarget.Product,
                                    count = options.size,
                                    modifier = Modifier
                                        .animateItem()
                                        .fillParentMaxWidth(),
                                )
                            }

                            // Keys must be unique in a LazyColumn, and a repeated id throws at
                            // runtime.
                            items(items = options, key = { it.id }) { item ->
                                when (item) {
                                    is ApplicableOption.Item.Product2 -> {
                                        // Passed an empty callback, so tapping a product does
                                        // nothing here.
                                        ApplicableItems.Product(
                                            item,
                                            {},
                                            null,
                                            Modifier
                                                .animateItem()
                                                .listItemPadding(),
                                        )
                                    }

                                    is ApplicableOption.Item.ShippingMethod2 -> {
                                        // Same arguments as the product row, so shipping methods
                                        // are also not interactive.
                                        ApplicableItems.ShippingMethod(
                                            item,
                                            {},
                                            null,
                                            Modifier
                                                .animateItem()
                                                .listItemPadding(),
                                        )
                                    }

                                    else -> {}
                                }
                            }
                        }
                    }
                }

                // Reached only for an Error without data, because an Error with data was matched
                // above.
                resultValue is Result.Error -> {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The box fills only the width, so the error state is centered
                        // horizontally, and it ignores the scaffold's padding values.
                        ErrorState()
                    }
                }

                else -> {}
            }
        }
    }
}
