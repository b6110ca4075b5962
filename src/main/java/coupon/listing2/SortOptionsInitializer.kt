/*
 * Supplies the coupon sort choices as a callable object; each call builds a new four-item list.
 */
package coupon.listing2

internal object SortOptionsInitializer : (() -> List<CouponSortOrder>) {
  override fun invoke(): List<CouponSortOrder> {
    return listOf(
      CouponSortOrder.CouponCodeAscending,
      CouponSortOrder.CouponCodeDescending,
      CouponSortOrder.TimeStartedDescending,
      CouponSortOrder.TimeStartedAscending
    )
  }
}
