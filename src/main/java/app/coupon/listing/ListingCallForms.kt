@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.coupon.listing

import androidx.navigation.NavOptionsBuilder
import androidx.compose.runtime.call
import kotlinx.coroutines.launch
import app.coupon.route.CouponRoute
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.ui.model.viewState as coreViewState

// Library calls of the coupon listing's actions under the short names that they call.

/** NavOptionsBuilder: f sets launchSingleTop. */
internal fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}

/** The detail's and the more-menu's routes in the call form of the listing's actions (the channel by its id's text). */
internal operator fun CouponRoute.CouponScreenRoute.DetailScreen.Companion.invoke(channelId: String, couponId: String, tab: Any?) =
    CouponRoute.CouponScreenRoute.DetailScreen(ChannelId(channelId), couponId)
internal operator fun CouponRoute.CouponScreenRoute.MoreOptionsBottomSheet.Companion.invoke(channelId: String, couponId: String, tab: Any?) =
    CouponRoute.CouponScreenRoute.MoreOptionsBottomSheet(ChannelId(channelId), couponId)

/** A route's path, as the listing navigates to it. */
internal fun CouponRoute.CouponScreenRoute.toRoute(): String = getRoute()

/** The filter's route in the call form of the listing's actions: the channel by its id's text; the route carries no filters. */
internal fun CouponRoute.CouponQueryRoute.Companion.FilterRoute(
    channelId: String,
    listingType: coupon2.CouponKind,
    couponListingFilterParameters: com.linecorp.renvizo.core.model.coupon.CouponListingFilterParameters? = null,
) = CouponRoute.CouponQueryRoute.Filter(ChannelId(channelId), listingType)

/** The same, as the search's filter handler names the listing's kind. */
internal fun CouponRoute.CouponQueryRoute.Companion.FilterRoute(channelId: String, type: coupon2.CouponKind) =
    CouponRoute.CouponQueryRoute.Filter(ChannelId(channelId), type)

/** A query route's path, as the listing navigates to it. */
internal fun CouponRoute.CouponQueryRoute.toRoute(): String = getRoute()
internal val CouponRoute.CouponQueryRoute.route: String get() = getRoute()

/** The search's filter handler under the name that the tab pages' filter header builds it by. */
internal typealias OpenFilterAction = OpenFilterHandler

/** The list's view state from its paging state (core's viewState), in the getter form that the tab pager calls. */
@androidx.compose.runtime.Composable
internal fun androidx.paging.compose.LazyPagingItems<*>.getViewState() = coreViewState

/** Hides the sort sheet, then drops it from the screen (so it closes with its animation). */
internal fun hideSheet(scope: kotlinx.coroutines.CoroutineScope, sheetState: bottomsheet.ListingSheetState, visible: androidx.compose.runtime.MutableState<Boolean>) {
    scope.launch {
        sheetState.hide()
        visible.value = false
    }
}

/** The app bar's back button in the decompiled call form of the listing's top bar (the composer handed over). */
internal fun app.ui.component.AppBarNavScope.BackButton(onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { BackButton(onClick = onClick) }

/** The search's route in the call form of the listing's actions (the channel by its id's text). */
internal fun SearchRoute(channelId: String, searchQuery: String?) = CouponRoute.CouponQueryRoute.Search(ChannelId(channelId), searchQuery)

/** The creation landing's route in the call form of the listing's actions: the channel by its id's text; the landing takes no preset. */
internal operator fun CouponRoute.CreateCouponLanding.Companion.invoke(channelId: String, preset: Any?) = CouponRoute.CreateCouponLanding(ChannelId(channelId))
internal fun CouponRoute.CreateCouponLanding.buildRoute(): String = path2
internal val CouponRoute.CreateCouponLanding.route: String get() = path2

/** A sticky header given as a composable lambda instance (the decompiled form of the tab pages' filter header). */
internal fun androidx.compose.foundation.lazy.LazyListScope.stickyHeader(key: Any?, content: androidx.compose.runtime.internal.ComposableLambda) =
    stickyHeader(key = key) { content(this, androidx.compose.runtime.currentComposer, 0) }

/** A row item and rows given as composable lambda instances (the decompiled form of the filter row). */
internal fun androidx.compose.foundation.lazy.LazyListScope.item(key: Any?, content: androidx.compose.runtime.internal.ComposableLambda) =
    item(key = key) { content(this, androidx.compose.runtime.currentComposer, 0) }

internal fun androidx.compose.foundation.lazy.LazyListScope.items(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: androidx.compose.runtime.internal.ComposableLambda,
) = items(count, key, contentType) { index -> itemContent(this, index, androidx.compose.runtime.currentComposer, 0) }

/** Every filter tag, in the order that the filter row shows them. */
internal fun coupon.listing2.FilterTag.Companion.all(): List<coupon.listing2.FilterTag> = coupon.listing2.FilterTag.entries

/** The filter row's content type of a tag's index: the [type] of the tag at it (FilterItemLookup). */
internal fun FilterItemContentType(type: (coupon.listing2.FilterTag) -> Any?, items: List<coupon.listing2.FilterTag>) = FilterItemLookup(items, type)

/** No content type: every tag is of one kind. */
internal val NullContentType: (coupon.listing2.FilterTag) -> Any? = { null }
