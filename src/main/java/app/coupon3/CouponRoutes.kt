/*
 * Declares CouponRoutes as a singleton object with no members of its own.
 */
package app.coupon3

object CouponRoutes
