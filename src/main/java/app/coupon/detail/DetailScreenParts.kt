package app.coupon.detail

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.coupon.R
import app.coupon.viewmodel.CouponDetailViewModel
import app.ui.component.AppBarNavScope
import app.ui.component.NetworkDisconnectedBanner
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.getApplicableOption

// The detail screen (CouponDetailScreen) calls its pieces as functions: these are those call forms, each running the
// piece's own class, and the few pieces that stand nowhere (the banner, divider, terms toggle and item list).

/** The app bar's back button (CouponDetailAppBarContent). */
@Composable
internal fun AppBarNavScope.CouponDetailAppBarContent(navController: NavController, tracker: analytics.AnalyticsTracker?) =
    app.coupon.detail.CouponDetailAppBarContent(tracker, navController)(this, currentComposer, 0)

/** The app bar's more-options button, shown once the coupon has actions (MyShopAppBarActions). */
@Composable
internal fun RowScope.MyShopAppBarActions(
    coupon: Result<Coupon>,
    tracker: analytics.AnalyticsTracker?,
    navController: NavController,
    viewModel: CouponDetailViewModel,
    enabled: Boolean,
) = with(MyShopAppBarActions(rememberUpdatedState(coupon), tracker, navController, viewModel, rememberUpdatedState(enabled))) {
    renderAppBarActions()
}

/** The offline banner under the app bar. */
@Composable
internal fun NetworkStatusBanner(status: NetworkStatus?) = NetworkDisconnectedBanner(status == NetworkStatus.Disconnected)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.DetailsRowContent(result: Result<Coupon>, dataAvailable: Boolean, context: Context) =
    DetailsRowContent(result, rememberUpdatedState(dataAvailable), context)(this, currentComposer, 0)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.CouponTextRowContent(result: Result<Coupon>, dataAvailable: Boolean) =
    CouponTextRowContent(result, rememberUpdatedState(dataAvailable))(this)

@Composable
internal fun AnimatedVisibilityScope.DiscountAnimatedItem(discount: Coupon.Discount, clipboard: ClipboardManager): Unit =
    app.coupon.detail.DiscountAnimatedItem(discount, clipboard).invoke(this)

@Composable
internal fun AnimatedVisibilityScope.DiscountVisibilityContent(discount: Coupon.Discount, clipboard: ClipboardManager): Unit =
    app.coupon.detail.DiscountVisibilityContent(discount, clipboard).invoke(this)

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.DiscountInfoFlowRowContent(result: Result<Coupon>, dataAvailable: Boolean, context: Context, clipboard: ClipboardManager) =
    DiscountInfoFlowRowContent(result, rememberUpdatedState(dataAvailable), context, clipboard)(this)

/** The terms' text, clipped until [isExpanded]; [onOverflowChange] hears whether the text is clipped. */
@Composable
internal fun TermsTextContent(text: String, isExpanded: Boolean, onOverflowChange: (Boolean) -> Unit) {
    val agreed = remember { mutableStateOf(isExpanded) }.apply { value = isExpanded }
    val overflow = remember { mutableStateOf(false) }
    TermsTextContent(text, agreed, overflow)()
    LaunchedEffect(overflow.value) { onOverflowChange(overflow.value) }
}

/** The terms' "see more" / "see less" button. */
@Composable
internal fun TermsExpandToggle(checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    TextButton(onClick = { onCheckedChange(!checked) }) {
        Text(stringResource(if (checked) R.string.coupon_terms_see_less else R.string.coupon_terms_see_more))
    }

/** A thin line between a section's title and its rows. */
@Composable
internal fun SectionDivider() = Divider()

/** The names of the items a coupon applies to (its products or shipping methods). */
@Composable
internal fun ApplicableItemsList(coupon: Coupon?, clipboardManager: ClipboardManager) {
    val items = (coupon?.getApplicableOption() as? ApplicableOption.Specific<*>)?.items.orEmpty()
    Column {
        items.forEach { item ->
            val name = when (item) {
                is ApplicableOption.Item.Product2 -> item.metadata.name
                is ApplicableOption.Item.ShippingMethod2 -> item.metadata.name
                else -> item.id.toString()
            }
            Text(name)
        }
    }
}

/** The app bar's more-options icon. */
internal val moreOptionsIcon: @Composable (String) -> Unit = { description ->
    androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Default.MoreVert, contentDescription = description)
}
