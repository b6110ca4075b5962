/*
 * Maps editing modes, discount targets, listing tabs, filter tags, sort orders and coupon actions
 * to fixed route and tracking strings. Every editor route builder starts from couponRoutePrefix,
 * which joins mode and target, and then appends a screen segment. The tracking helpers turn enum
 * values into snake_case strings and return them as key-value pairs, arrays of pairs, or
 * comma-joined lists. The NavController properties choose a screen name by matching the route
 * pattern reached from the previous back stack entry, so each returns null unless that pattern is
 * one of three coupon patterns.
 */
package app.coupon3

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponAction
import com.linecorp.renvizo.core.model.coupon.SortingAttribute
import coupon2.CouponKind
import coupon.editor.GalvoLixState
import coupon.editor.DateTimeField
import coupon.listing2.CouponSortOrder
import coupon.listing2.FilterTag
import coupon.listing2.ListingTab
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/**
 * The target shows up both in the prefix and in the appended segment. For example, Create with
 * Product gives "create_product_coupon/applicable_products".
 */
fun applicableItemsRoute(
    editingMode: GalvoLixState.EditingMode,
    discountTarget: Coupon.DiscountTarget,
): String {
    val prefix = couponRoutePrefix(editingMode, discountTarget)
    val target = when (discountTarget) {
        Coupon.DiscountTarget.Product -> "applicable_products"
        Coupon.DiscountTarget.Shipping -> "applicable_shippings"
    }
    return "$prefix/$target"
}

fun removeItemsConfirmationRoute(
    editingMode: GalvoLixState.EditingMode,
    discountTarget: Coupon.DiscountTarget,
): String =
    "${couponRoutePrefix(editingMode, discountTarget)}/remove_items_confirmation"

fun applicableProductsSelectionRoute(
    editingMode: GalvoLixState.EditingMode,
    discountTarget: Coupon.DiscountTarget,
): String =
    "${couponRoutePrefix(editingMode, discountTarget)}/applicable_products_selection"

/**
 * Only the prefix varies with the arguments, and the suffix stays fixed. For example, Edit with
 * Shipping gives "edit_shipping_coupon/applicable_shippings_selection".
 */
fun applicableShippingsSelectionRoute(
    editingMode: GalvoLixState.EditingMode,
    discountTarget: Coupon.DiscountTarget,
): String =
    "${couponRoutePrefix(editingMode, discountTarget)}/applicable_shippings_selection"

fun removeDeletedItemsConfirmationRoute(
    editingMode: GalvoLixState.EditingMode,
    discountTarget: Coupon.DiscountTarget,
): String =
    "${couponRoutePrefix(editingMode, discountTarget)}/remove_deleted_items_confirmation"

/**
 * Sample: "edit_product_coupon"
 */
fun couponRoutePrefix(
    editingMode: GalvoLixState.EditingMode,
    discountTarget: Coupon.DiscountTarget,
): String {
    val target = when (discountTarget) {
        Coupon.DiscountTarget.Product -> "product"
        Coupon.DiscountTarget.Shipping -> "shipping"
    }
    val mode = when (editingMode) {
        GalvoLixState.EditingMode.Create -> "create"
        GalvoLixState.EditingMode.Edit -> "edit"
        GalvoLixState.EditingMode.Duplicate -> "duplicate"
    }
    // The mode comes first and the target second, joined by underscores. For example, Duplicate
    // with Shipping gives "duplicate_shipping_coupon".
    return "${mode}_${target}_coupon"
}

/**
 * Detail screen names share the fixed "coupon_detail/" root and do not depend on any editing mode.
 */
fun Coupon.DiscountTarget.detailApplicableItemScreen(): String =
    when (this) {
        Coupon.DiscountTarget.Product -> "coupon_detail/applicable_products"
        Coupon.DiscountTarget.Shipping -> "coupon_detail/applicable_shippings"
    }

fun Coupon.DiscountTarget.creationLandingClickTarget(): String =
    when (this) {
        Coupon.DiscountTarget.Product -> "create_product_discount"
        Coupon.DiscountTarget.Shipping -> "create_shipping_discount"
    }

fun filterTrackingParameters(
    timeStarted: LocalDateTime?,
    timeEnded: LocalDateTime?,
    filterTags: Collection<FilterTag>,
): Array<Pair<String, String>> {
    // Both values are lazy, so the system zone is read only when at least one time is non-null.
    // ISO_LOCAL_DATE keeps only the calendar date in that zone and drops the time of day.
    val timeZone by lazy { Clock.systemDefaultZone().zone }
    val dateFormat by lazy { org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE.withZone(ZoneId.systemDefault()) }

    // A null time gives a null date, which the result below turns into an empty string.
    val startDate = timeStarted
        ?.atZone(timeZone)
        ?.format(dateFormat)
    val endDate = timeEnded
        ?.atZone(timeZone)
        ?.format(dateFormat)

    // Tags are sorted only by membership in the two lists on FilterTag. A tag in neither list is
    // dropped, and a tag in both is reported under both keys.
    val trackedCouponTypeValues = filterTags
        .filter { FilterTag.couponStatusFilters.contains(it) }
    val trackedStatusValues = filterTags
        .filter { FilterTag.statusFilters.contains(it) }

    // The result always holds four pairs in this fixed order. An empty tag list gives empty "type"
    // and "status" values, and tags keep their input order in each comma-joined value.
    return arrayOf(
        "startDateTime" to (startDate ?: ""),
        "endDateTime" to (endDate ?: ""),
        "type" to trackedCouponTypeValues.joinToString(",") { it.trackingValue() },
        "status" to trackedStatusValues.joinToString(",") { it.trackingValue() },
    )
}

fun FilterTag.trackingValue(): String {
    return when (this) {
        FilterTag.Scheduled -> "scheduled"
        FilterTag.Active -> "active"
        FilterTag.Paused -> "paused"
        FilterTag.Ended -> "ended"
        FilterTag.ProductDiscount -> "product_discount"
        FilterTag.ShippingDiscount -> "shipping_discount"
    }
}

fun ListingTab.trackingParameter(): Pair<String, String> =
    "tabName" to trackingValue()

/**
 * Unlike filterTrackingParameters, this joins every tag whatever its list membership. An empty
 * collection gives an empty value, and duplicate tags are repeated.
 */
fun Collection<FilterTag>.trackingParameter(): Pair<String, String> =
    "filters" to joinToString(",") { it.trackingValue() }

/**
 * Each click target is the tab's trackingValue with "tab_" in front, for example "tab_shop_coupon"
 * for SellerCoupon.
 */
fun ListingTab.clickTarget(): String {
    return when (this) {
        ListingTab.SellerCoupon -> "tab_shop_coupon"
        ListingTab.LineSubsidizedCoupon -> "tab_ls_coupon"
    }
}

fun ListingTab.trackingValue(): String {
    return when (this) {
        ListingTab.SellerCoupon -> "shop_coupon"
        ListingTab.LineSubsidizedCoupon -> "ls_coupon"
    }
}

fun ListingTab.sortBottomSheetScreen(): String {
    return when (this) {
        ListingTab.SellerCoupon -> "coupon_list_shop/sort_bottom_sheet"
        ListingTab.LineSubsidizedCoupon -> "coupon_list_ls/sort_bottom_sheet"
    }
}

/**
 * The receiver is ignored, so every tab maps to the same search sort sheet. sortBottomSheetScreen,
 * by contrast, separates the two tabs.
 */
fun ListingTab.sortBottomSheetScreenForSearch(): String = "coupon_list_search/sort_bottom_sheet"

/**
 * Returns two pairs, the sort attribute first and then the direction. The direction comes from the
 * order's own trackingValue property, not from an extension in this file.
 */
fun CouponSortOrder.trackingParameter(): Array<Pair<String, String>> {
    return arrayOf(
        "sortBy" to attribute.trackingValue(),
        "sortOrder" to order.trackingValue,
    )
}

fun SortingAttribute.trackingValue(): String {
    return when (this) {
        SortingAttribute.TimeCreated -> TODO()
        SortingAttribute.CouponCode -> "coupon_code"
        SortingAttribute.CouponType -> TODO()
        SortingAttribute.ApplicableType -> TODO()
        SortingAttribute.TimeStarted -> "started_at"
        SortingAttribute.Status -> TODO()
    }
}

fun CouponAction.trackingValue(): String {
    return when (this) {
        CouponAction.Resume -> "resume"
        CouponAction.Pause -> "pause"
        CouponAction.Preview -> "preview"
        CouponAction.Edit -> "edit"
        CouponAction.CopyCode -> "copy_code"
        CouponAction.CopyLink -> "copy_link"
        CouponAction.Duplicate -> "duplicate"
        CouponAction.Delete -> "delete"
    }
}

fun DateTimeField.trackingValue(): String {
    return when (this) {
        DateTimeField.TimeStartedDate -> "fill_start_date"
        DateTimeField.TimeStartedTime -> "fill_start_time"
        DateTimeField.TimeEndedDate -> "fill_end_date"
        DateTimeField.TimeEndedTime -> "fill_end_time"
    }
}

/**
 * The four kinds collapse into two screens: both non-search kinds share the list filter screen,
 * and both search kinds share the search filter screen.
 */
fun CouponKind.listingFilterScreen(): String {
    return when (this) {
        CouponKind.SellerCoupon, CouponKind.NorleRaCoupon -> "coupon_list/filter"
        CouponKind.SearchSellerCoupon, CouponKind.SearchNorleRaCoupon -> "coupon_list_search/filter"
    }
}

/**
 * The list and search patterns must match exactly, including their query placeholders, while any
 * route that starts with the detail pattern counts as detail. Returns null when there is no
 * previous entry, when the e() and w() chain gives null, or when no pattern matches.
 */
val NavController.couponDeletionDialogScreen: String?
    get() {
        val route = previousBackStackEntry?.e()?.w() ?: return null
        return when {
            route == "{channelId}/coupon?tab={tab}" -> "coupon_list/delete_confirmation"
            route == "{channelId}/coupon/search?searchQuery={searchQuery}" -> "coupon_list_search/delete_confirmation"
            route.startsWith("{channelId}/coupon/{couponId}") -> "coupon_detail/delete_confirmation"
            else -> null
        }
    }

/**
 * Uses the same three-way matching as couponDeletionDialogScreen but yields the more-menu sheet
 * name for the matched screen.
 */
val NavController.moreMenuScreen: String?
    get() {
        val route = previousBackStackEntry?.e()?.w() ?: return null
        return when {
            route == "{channelId}/coupon?tab={tab}" -> "coupon_list/more_menu_bottom_sheet"
            route == "{channelId}/coupon/search?searchQuery={searchQuery}" -> "coupon_list_search/more_menu_bottom_sheet"
            route.startsWith("{channelId}/coupon/{couponId}") -> "coupon_detail/more_menu_bottom_sheet"
            else -> null
        }
    }

/**
 * Uses the same matching again and yields the pause-to-edit confirmation name, or null for any
 * other previous route.
 */
val NavController.pauseToEditDialogScreen: String?
    get() {
        val route = previousBackStackEntry?.e()?.w() ?: return null
        return when {
            route == "{channelId}/coupon?tab={tab}" -> "coupon_list/pause_to_edit_confirmation"
            route == "{channelId}/coupon/search?searchQuery={searchQuery}" -> "coupon_list_search/pause_to_edit_confirmation"
            route.startsWith("{channelId}/coupon/{couponId}") -> "coupon_detail/pause_to_edit_confirmation"
            else -> null
        }
    }
