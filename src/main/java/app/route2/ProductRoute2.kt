package app.route2

/**
 * Each subclass passes its full navigation path as route, so equal parameters always produce the
 * same destination string.
 */
sealed class ProductRoute2(val route: kotlin.String) {
  /** The route under the call names of the listing's screens and wizards. */
  fun createRoute(): kotlin.String = route

  @JvmName("routeOf")
  fun getRoute(): kotlin.String = route

  /** The route itself, under the name of its object's instance (the listing graph's dialogs and visibility edit). */
  val instance: ProductRoute2 get() = this

  // The routes under the names that the listing's screens and wizards give them.
  typealias MainRoute = Main
  typealias FilterRoute = Filter
  typealias SearchRoute = Search
  typealias SortingOrderRoute = SortingOrderBottomSheet
  typealias ShareRoute = ShareBottomSheet
  typealias ProductSelectEditRoute = ProductContextualBottomSheet

  data object Main : app.route2.ProductRoute2(route = "product")

  /**
   * The listing type is put into the path through its string form, so each listing type gets its
   * own filter destination.
   */
  public data class Filter(
    val listingType: product.listing2.ListingType,
  ) : app.route2.ProductRoute2(route = "product/filter/$listingType") {
    public companion object
  }

  /**
   * A null searchQuery is written into the query string as the text "null".
   */
  public data class Search(
    val searchQuery: kotlin.String?,
  ) : app.route2.ProductRoute2(route = "product/search?searchQuery=$searchQuery") {
    public companion object
  }

  /**
   * Children give only their last segment; for example, PreorderOption resolves to
   * "product/preorder/option".
   */
  sealed class PreorderRoute(route: kotlin.String) : app.route2.ProductRoute(route =
      "product/preorder/$route") {
    public companion object

    data object PreorderOption : app.route2.ProductRoute2.PreorderRoute(route = "option")

    /** The option step under the name that the share sheet and the pre-order wizard navigate by. */
    typealias PreorderOptionRoute = PreorderOption

    data object UntrustedShopCannotModifyPreorderInfoDialog :
        app.route2.ProductRoute2.PreorderRoute(route = "ineligible/untrusted-shop")

    /** The same dialog under the name that the listing's pre-order check navigates by. */
    typealias UntrustedShopDialogRoute = UntrustedShopCannotModifyPreorderInfoDialog

    data object EditDisclaimerDialog :
        app.route2.ProductRoute2.PreorderRoute(route = "edit-disclaimer")

    /** The disclaimer under the name that the pre-order wizard navigates by. */
    typealias EditDisclaimerDialogRoute = EditDisclaimerDialog
  }

  /**
   * Children give only their last segment; for example, TermsFetchingFailedDialog resolves to
   * "product/gifting/terms/fetching-failed".
   */
  sealed class GiftingRoute(route: kotlin.String) : app.route2.ProductRoute(route =
      "product/gifting/$route") {
    public companion object

    data object GiftOption : app.route2.ProductRoute2.GiftingRoute(route = "option")

    data object GiftGroup : app.route2.ProductRoute2.GiftingRoute(route = "group")

    // The steps under the names that the share sheet navigates by.
    typealias GiftOptionRoute = GiftOption
    typealias GiftGroupRoute = GiftGroup

    data object NotModifiableDueToTermsNotAcceptedDialog :
        app.route2.ProductRoute2.GiftingRoute(route = "ineligible/terms-not-accepted")

    data object NotModifiableDueToPendingMyPaymentDialog :
        app.route2.ProductRoute2.GiftingRoute(route = "ineligible/mypayment/pending")

    data object NotModifiableDueToNoMyPaymentDialog :
        app.route2.ProductRoute2.GiftingRoute(route = "ineligible/mypayment/none")

    data object NotModifiableDueToNoNonCashOnDeliveryShipmentDialog :
        app.route2.ProductRoute2.GiftingRoute(route = "ineligible/no-cod")

    data object NotModifiableDueToInvalidGiftOptionDialog :
        app.route2.ProductRoute2.GiftingRoute(route = "ineligible/gift-option")

    // The ineligibility dialogs under the names that the gifting wizard's precondition effect navigates by.
    typealias NotModifiableNoMyPaymentDialogRoute = NotModifiableDueToNoMyPaymentDialog
    typealias NotModifiablePendingMyPaymentDialogRoute = NotModifiableDueToPendingMyPaymentDialog
    typealias NotModifiableNoCodDialogRoute = NotModifiableDueToNoNonCashOnDeliveryShipmentDialog
    typealias NotModifiableGiftOptionDialogRoute = NotModifiableDueToInvalidGiftOptionDialog

    data object ConfirmLeaveDialog :
        app.route2.ProductRoute2.GiftingRoute(route = "confirm-leave")

    /** The leave confirmation under the name that the wizards navigate by. */
    typealias ConfirmLeaveDialogRoute = ConfirmLeaveDialog

    data object Terms : app.route2.ProductRoute2.GiftingRoute(route = "terms")

    data object TermsFetchingFailedDialog :
        app.route2.ProductRoute2.GiftingRoute(route = "terms/fetching-failed")

    data object CancelTermsDialog : app.route2.ProductRoute2.GiftingRoute(route = "terms/cancel")

    // The terms and their dialogs under the names that the listing's gifting wizard navigates by.
    typealias TermsRoute = Terms
    typealias ErrorDialogRoute = TermsFetchingFailedDialog
    typealias CancelTermsDialogRoute = CancelTermsDialog
    typealias NotModifiableTermsNotAcceptedDialogRoute = NotModifiableDueToTermsNotAcceptedDialog
  }

  public data class SortingOrderBottomSheet(
    val listingType: product.listing2.ListingType?,
  ) : app.route2.ProductRoute2(route = "product/sort/$listingType") {
    public companion object
  }

  data object ProductContextualBottomSheet : app.route2.ProductRoute2(route = "product/select-edit")

  data object ShareBottomSheet : app.route2.ProductRoute2(route = "product/share")
}
