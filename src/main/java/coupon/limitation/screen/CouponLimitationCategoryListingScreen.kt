/*
 * Shows the list of coupon limitation categories and routes taps on them. The first overload
 * collects the view model's preference flow and passes the current snapshot, along with the
 * category list, to the second overload. The second overload draws an app bar with a back button,
 * then one row per category, then a footer. Each row's subtitle depends on whether the preference
 * leaves that category empty. A tap calls the menu callback first and then sends a tracking event.
 */
package coupon.limitation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tracking.compose.LocalTracker
import app.tracking.trackingEventOf
import app.ui.component.MyShopAppBar
import app.ui.component.SettingListGroupFooter
import app.ui.component.SettingListItem
import app.ui.component.SettingListItemArrow
import app.ui.component.ShopAppBarText
import com.linecorp.oaplus.feature.myshop.R
import com.linecorp.oaplus.feature.myshop.coupon.limitation.domain.model.CouponLimitationCategory
import com.linecorp.oaplus.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference
import com.linecorp.oaplus.feature.myshop.coupon.limitation.presentation.CouponLimitationViewModel

/**
 * 쿠폰 제한 기준 선택 화면
 */
@Composable
internal fun CouponLimitationCategoryListingScreen(
    viewModel: CouponLimitationViewModel,
    onAppBarBackPressed: () -> Unit,
    onMenuClick: (CouponLimitationCategory) -> Unit,
) {
    // collectAsState keeps the flow subscribed while this composable is composed, so each new
    // preference recomposes the list and refreshes the subtitles.
    val preference = viewModel.preferenceFlow.collectAsState()
    val categories = viewModel.categories
    val currentPreference = preference.value

    // Hands plain values to the overload below, so that overload never touches the view model or
    // the flow.
    CouponLimitationCategoryListingScreen(
        categories = categories,
        preference = currentPreference,
        onAppBarBackPressed = onAppBarBackPressed,
        onMenuClick = onMenuClick,
    )
}

/**
 * Stateless list screen that draws only from the categories, preference and callbacks it is given.
 */
@Composable
internal fun CouponLimitationCategoryListingScreen(
    categories: List<CouponLimitationCategory>,
    preference: CouponLimitationPreference,
    onAppBarBackPressed: () -> Unit,
    onMenuClick: (CouponLimitationCategory) -> Unit,
) {
    // The tracker may be null; a tap still calls onMenuClick, and the tracking call after it is
    // skipped through the safe call.
    val tracker = LocalTracker.current

    Scaffold(
        topBar = {
            MyShopAppBar(
                title = { ShopAppBarText(stringResId = R.string.campaign_limitation_title) },
                navigationIcon = {
                    BackButton(onClick = onAppBarBackPressed)
                },
            )
        },
    ) { pv ->
        LazyColumn(
            modifier = Modifier.padding(pv),
            contentPadding = PaddingValues(top = 8.dp),
        ) {
            // Keys come from category ids, so ids must be unique, because LazyColumn rejects
            // duplicate keys. The index only decides whether the row gets a divider.
            itemsIndexed(categories, key = { _, it -> it.id }) { index, category ->
                SettingListItem(
                    verticalArrangement = Arrangement.Center,
                    title = {
                        Text(
                            text = stringResource(category.titleStringRes),
                            onTextLayout = { updateTitleLineCount(it.lineCount) },
                        )
                    },
                    subtitle = {
                        val isEmpty = when (category) {
                            // A null list does not count as empty, because null?.isEmpty() == true
                            // is false. For example, a null paymentMethods gives false and an
                            // empty list gives true. The when has no else, so every category needs
                            // its own branch here.
                            CouponLimitationCategory.PaymentChannel ->
                                preference.paymentMethods?.isEmpty() == true
                            CouponLimitationCategory.CustomerSegment ->
                                preference.customerSegments?.isEmpty() == true
                            CouponLimitationCategory.Product ->
                                preference.products?.isEmpty() == true
                            CouponLimitationCategory.ShippingMethod ->
                                preference.shippingMethods?.isEmpty() == true
                            // Here empty means the friends-only flag is exactly false; a null flag
                            // gives false, like a null list above.
                            CouponLimitationCategory.LineOAFriend ->
                                preference.isFriendsWithOAOnly == false
                        }

                        Text(
                            text = stringResource(category.subtitleStringRes(isEmpty)),
                            onTextLayout = { updateSubtitleLineCount(it.lineCount) },
                        )
                    },
                    trailing = { SettingListItemArrow() },
                    onClick = {
                        onMenuClick(category)
                        tracker?.track(
                            trackingEventOf(
                                "screen" to "coupon_limitation_list",
                                "clickTarget" to category.trackingClickEventName,
                            )
                        )
                    },
                    // no divider below the last row
                    showDivider = index != categories.lastIndex,
                )
            }
            // The footer is added after the category rows, even when the list of categories is
            // empty.
            item {
                SettingListGroupFooter()
            }
        }
    }
}
