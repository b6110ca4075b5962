/*
 * Lists four coupon kinds: seller and NorleRa, each with a search counterpart.
 */
package coupon2

enum class CouponKind {
    SellerCoupon,
    NorleRaCoupon,

    SearchSellerCoupon,

    SearchNorleRaCoupon
}
