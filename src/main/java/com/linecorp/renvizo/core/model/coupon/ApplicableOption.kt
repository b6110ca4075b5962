/*
 * Describes which items a coupon applies to: all of them, an unknown set, or a specific list of
 * shipping methods or products. Item's private constructor limits its subclasses to the two nested
 * ones, each keyed by its metadata's Long id. The out variance lets All and Unknown, typed with
 * Nothing, stand in for any ApplicableOption<T>.
 */
package com.linecorp.renvizo.core.model.coupon

import com.linecorp.renvizo.core.model.Identifiable
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ApplicableShippingMethod
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.variant.CouponProduct

sealed class ApplicableOption<out T : ApplicableOption.Item<*>> {
    abstract class Item<T> private constructor() : Identifiable<Any> {
        abstract fun isAvailable(): Boolean

        abstract override val id: Any

        data class ShippingMethod2(
            val metadata: ApplicableShippingMethod
        ) : Item<ApplicableShippingMethod>() {
            override val id: Long = metadata.id

            override fun isAvailable(): Boolean {
                return isUnlisted()
            }
            fun isUnlisted(): Boolean = !metadata.isActive
        }

        data class Product2(val metadata: CouponProduct) : Item<CouponProduct>() {
            override val id: Long = metadata.id

            override fun isAvailable(): Boolean {
                return isDiscountable() || metadata.isExcluded()
            }
            fun isDiscountable(): Boolean = metadata.isActive.not()
        }
    }
    @Serializable
    enum class Type {
        @SerialName("ALL")
        All,
        @SerialName("SPECIFIC")
        Specific,
        /**
         * Has no serial name, so it is written and read by its own name.
         */
        Unknown,
        ;
    }

    data class Specific<T : Item<*>>(val items: ImmutableList<T>) : ApplicableOption<T>() {
        /**
         * Computed on first read only; withItems returns a copy, a new instance whose count is
         * computed again from its own items.
         */
        private val _count: Int by lazy { items.countItemsToBeRemoved() }
        val count: Int get() = _count
        fun withItems(items: ImmutableList<T>): Specific<T> {
            return copy(items = items)
        }
    }
    data object All : ApplicableOption<Nothing>()
    data object Unknown : ApplicableOption<Nothing>()
}
