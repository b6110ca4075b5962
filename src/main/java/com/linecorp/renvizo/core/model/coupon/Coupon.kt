/*
 * Models a coupon as a sealed type with two concrete kinds, product and shipping, each carrying a
 * discount variant and the set of items it applies to. Nested enums give the serialized string
 * values for a coupon's code type, its discount layer and its discount target. LayerType derives
 * both a DiscountTarget and a subsidy flag, while DiscountTarget can also be taken from a coupon's
 * concrete class. The companion holds lazily built default coupons whose start and end times are
 * the Unix epoch in the system default zone.
 */
package com.linecorp.renvizo.core.model.coupon

import app.common2.bahtCurrency as thb
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.joda.money.Money

/**
 * Being sealed, Coupon has only the two subclasses below, which lets fromCoupon match them without
 * an else branch; the properties inherited from CouponSummary are re-declared abstract so each
 * subclass must supply them.
 */
sealed class Coupon : CouponSummary() {
    abstract override val id: String
    abstract override val status: CouponStatus
    abstract override val timeStarted: ZonedDateTime
    abstract override val timeEnded: ZonedDateTime
    abstract val visibleAtStorefront: Boolean
    abstract val quota: Int?
    abstract val limitPerUser: Int?
    abstract val termsAndConditions: String?
    abstract val minimumSpendingCriteria: Money?
    abstract val discount: Discount
    abstract val isSubsidized: Boolean

    /**
     * The type getter below matches every Discount subclass without an else branch, so adding a
     * subclass fails to compile until it is mapped to a Type.
     */
    sealed class Discount {
        data object FreeShippingDiscount : Discount()

        data class FixedDiscount(val amount: Money) : Discount()

        data class PercentageDiscount(
            val percentage: Float,
            val maxLimit: Money?
        ) : Discount()

        data object UnknownDiscount : Discount()

        /**
         * Unknown has no SerialName, so it is serialized under its own enum name rather than an
         * upper-case value.
         */
        @Serializable
        enum class Type {
            @SerialName("FREE_SHIPPING")
            FreeShipping,

            @SerialName("FIXED")
            Fixed,

            @SerialName("PERCENTAGE")
            Percentage,
            Unknown
        }

        /**
         * Data classes are matched with is-checks and the data objects by equality, for example
         * FixedDiscount of any amount gives Type.Fixed.
         */
        val type: Type
            get() = when (this) {
                is FixedDiscount -> Type.Fixed
                is PercentageDiscount -> Type.Percentage
                FreeShippingDiscount -> Type.FreeShipping
                UnknownDiscount -> Type.Unknown
            }
    }

    /**
     * The generic argument ties applicableOption to product items, and isSubsidized is false
     * unless a caller passes it.
     */
    data class ProductCoupon(
        override val id: String,
        override val code: String?,
        override val badge: String?,
        override val status: CouponStatus,
        override val type: Type,
        override val timeStarted: ZonedDateTime,
        override val timeEnded: ZonedDateTime,
        override val visibleAtStorefront: Boolean,
        override val quota: Int?,
        override val limitPerUser: Int?,
        override val termsAndConditions: String?,
        override val minimumSpendingCriteria: Money?,
        override val discount: Discount,
        override val isSubsidized: Boolean = false,
        override val applicableOption: ApplicableOption<ApplicableOption.Item.Product2>
    ) : Coupon(), ApplicableOptionProvider<ApplicableOption.Item.Product2>

    /**
     * Same fields as ProductCoupon, but applicableOption is restricted to shipping-method items.
     */
    data class ShippingCoupon(
        override val id: String,
        override val code: String?,
        override val badge: String?,
        override val status: CouponStatus,
        override val type: Type,
        override val timeStarted: ZonedDateTime,
        override val timeEnded: ZonedDateTime,
        override val visibleAtStorefront: Boolean,
        override val quota: Int?,
        override val limitPerUser: Int?,
        override val termsAndConditions: String?,
        override val minimumSpendingCriteria: Money?,
        override val discount: Discount,
        override val isSubsidized: Boolean = false,
        override val applicableOption: ApplicableOption<ApplicableOption.Item.ShippingMethod2>
    ) : Coupon(), ApplicableOptionProvider<ApplicableOption.Item.ShippingMethod2>

    @Serializable
    enum class Type {
        @SerialName("STATIC")
        Static,

        @SerialName("DYNAMIC")
        Dynamic,
        Unknown;

        // fromCode never returns Unknown: null, "" or "   " give Dynamic, and a code such as
        // "SALE10" gives Static.
        companion object {
            // A coupon with a non-blank code is static; otherwise it is dynamic.
            fun fromCode(code: String?): Type =
                if (code != null && !code.isBlank()) Static else Dynamic
        }
    }

    @Serializable
    enum class LayerType {
        @SerialName("SELLER_SHIPPING_DISCOUNT")
        SellerShipping,

        @SerialName("SELLER_PRODUCT_DISCOUNT")
        SellerProduct,

        @SerialName("SUBSIDISED_PRODUCT_DISCOUNT")
        SubsidizedProduct,
        Unknown;

        /**
         * Unknown falls back to Product, so only SellerShipping gives a Shipping target.
         */
        val discountTarget: DiscountTarget
            get() = when (this) {
                SubsidizedProduct, SellerProduct -> DiscountTarget.Product
                SellerShipping -> DiscountTarget.Shipping
                Unknown -> DiscountTarget.Product
            }

        /**
         * Only SubsidizedProduct is subsidized; SellerProduct targets products too but returns
         * false.
         */
        val isSubsidized: Boolean
            get() = when (this) {
                SubsidizedProduct -> true
                else -> false
            }
    }

    @Serializable
    enum class DiscountTarget {
        @SerialName("SHIPPING")
        Shipping,

        @SerialName("PRODUCT")
        Product;

        companion object {
            /**
             * Exhaustive over the sealed Coupon subclasses: a ProductCoupon gives Product and a
             * ShippingCoupon gives Shipping, whatever its discount holds.
             */
            fun fromCoupon(coupon: Coupon) = when (coupon) {
                is Coupon.ProductCoupon -> Product
                is Coupon.ShippingCoupon -> Shipping
            }
        }
    }

    companion object {
        val epoch: Instant = Instant.EPOCH

        /**
         * Built once when the companion is initialized, using the default zone at that moment; a
         * later zone change does not alter it.
         */
        val epochDateTime: ZonedDateTime = ZonedDateTime.ofInstant(epoch, ZoneId.systemDefault())

        /**
         * Built on first access with Kotlin's default synchronized lazy, so every caller gets the
         * same instance; it has a zero-baht fixed discount and applies to all items.
         */
        val productCouponDefault by lazy {
            ProductCoupon(
                id = "-1",
                code = "",
                badge = null,
                status = CouponStatus.Unknown,
                type = Type.Static,
                timeStarted = epochDateTime,
                timeEnded = epochDateTime,
                visibleAtStorefront = true,
                quota = null,
                limitPerUser = null,
                termsAndConditions = null,
                minimumSpendingCriteria = null,
                discount = Discount.FixedDiscount(Money.zero(thb)),
                applicableOption = ApplicableOption.All,
            )
        }

        /**
         * Lazily built like productCouponDefault, but its discount is FreeShippingDiscount, so it
         * carries no amount.
         */
        val shippingCouponDefault by lazy {
            ShippingCoupon(
                id = "-1",
                code = "",
                badge = null,
                status = CouponStatus.Unknown,
                type = Type.Static,
                timeStarted = epochDateTime,
                timeEnded = epochDateTime,
                visibleAtStorefront = true,
                quota = null,
                limitPerUser = null,
                termsAndConditions = null,
                minimumSpendingCriteria = null,
                discount = Discount.FreeShippingDiscount,
                applicableOption = ApplicableOption.All,
            )
        }
    }
}
