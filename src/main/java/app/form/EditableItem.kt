/*
 * Holds the editor's model of one promotion product and its variants, with editable values kept in
 * Compose snapshot state so reads during composition update when they change. Product-level data
 * is fixed at construction. Only the sequence and the contents of the variants list can change at
 * item level. Each Variant wraps its disabling cause, limit, quota and promotion price in
 * MutableState holders made by its public constructor. A property setter and its matching set
 * function write the same holder, so either path reaches the same readers.
 */
package app.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.joda.money.Money
import product.variant.ListingVariant
import product.variant.PromotionVariantLike

/**
 * Editable product with an extra [removable] property to indicate if this item supports removal.
 */
@Stable
class EditableItem(
    override val id: Long,
    override val name: String,
    override val minPrice: Money,
    override val maxPrice: Money,
    val instantDiscount: Money?,
    override val imageUrl: String,
    val hasVariants: Boolean,
    override val visibleAtStorefront: Boolean,
    val removable: Boolean,
    val disablingCause: DisablingCause? = null,
    val variants: SnapshotStateList<Variant>,
    sequence: Int,
) : ListingVariant {
    /** The variant under the name the editor's form reads it by. */
    typealias EditableVariant = Variant

    /**
     * Reasons a variant is disabled; canBeRemoved treats any non-null cause as blocking removal.
     */
    enum class DisablingCause {
        RemovedByUser,
        PromotionScheduleConflict,
    }

    /**
     * Equality, hashCode and copy come from the private primary constructor, whose parameters are
     * the state holders rather than their current values; priceType, declared in the body, takes
     * no part in them.
     */
    @Stable
    data class Variant private constructor(
        override val id: Long,
        override val variant1Value: String?,
        override val variant2Value: String?,
        override val price: Money,
        override val instantDiscount: Money?,
        override val imageUrl: String,
        val allowManualRemoval: Boolean,
        private val disablingCauseState: MutableState<DisablingCause?>,
        private val limitState: MutableState<Int?>,
        private val quotaState: MutableState<Int?>,
        private val promotionPriceState: MutableState<Money?>,
    ) : PromotionVariantLike, com.linecorp.renvizo.core.model.Identifiable<Long> {
        /**
         * Builds a fresh state holder for each editable value, so every Variant made this way
         * starts with its own independent state.
         */
        constructor(
            id: Long,
            variant1Value: String?,
            variant2Value: String?,
            price: Money,
            instantDiscount: Money?,
            imageUrl: String,
            disablingCause: DisablingCause? = null,
            allowManualRemoval: Boolean = true,
            limit: Int? = null,
            quota: Int? = null,
            promotionPrice: Money? = null,
        ) : this(
            id,
            variant1Value,
            variant2Value,
            price,
            instantDiscount,
            imageUrl,
            allowManualRemoval,
            mutableStateOf(disablingCause),
            mutableStateOf(limit),
            mutableStateOf(quota),
            mutableStateOf(promotionPrice),
        )

        /**
         * The JVM name is renamed because the default setter name would clash with
         * setDisablingCause below; the same applies to limit, quota and promotionPrice.
         */
        @set:JvmName("disablingCauseSet")
        var disablingCause: DisablingCause?
            get() = disablingCauseState.value
            set(value) { disablingCauseState.value = value }

        /**
         * For example, a variant built with allowManualRemoval false stays non-removable even
         * while its disablingCause is null.
         */
        val canBeRemoved: Boolean
            get() = allowManualRemoval && disablingCause == null

        @set:JvmName("limitSet")
        var limit: Int?
            get() = limitState.value
            set(value) { limitState.value = value }

        @set:JvmName("quotaSet")
        var quota: Int?
            get() = quotaState.value
            set(value) { quotaState.value = value }

        @set:JvmName("promotionPriceSet")
        var promotionPrice: Money?
            get() = promotionPriceState.value
            set(value) { promotionPriceState.value = value }

        /** The instant discount and the limit per buyer, as the discount step's summaries read them. */
        val discount: Money? get() = instantDiscount
        /**
         * Reads through limit, so it follows the current state value.
         */
        val purchaseLimit: Int? get() = limit

        // Price after the instant discount, or null when there is no discount
        val netPrice: Money? by lazy {
            // Computed once on first read; price and instantDiscount are vals, so the cached value
            // stays correct. For example, a price of 1000 with a discount of 200 gives 800.
            // joda-money's minus throws if the two currencies differ.
            instantDiscount?.let { price - it }
        }

        fun setDisablingCause(cause: DisablingCause?) {
            disablingCauseState.value = cause
        }

        fun setLimit(limit: Int?) {
            limitState.value = limit
        }

        fun setQuota(quota: Int?) {
            quotaState.value = quota
        }

        fun setPromotionPrice(discounted: Money?) {
            promotionPriceState.value = discounted
        }

        /**
         * Defaults to Absolute and is backed by snapshot state through delegation, so composition
         * tracks changes to it.
         */
        var priceType: PromotionSellingPriceValueType by mutableStateOf(PromotionSellingPriceValueType.Absolute)
    }

    /**
     * Int-specialized state holds the position without boxing; the public sequence property and
     * setSequence both write it.
     */
    private var _sequence: Int by mutableIntStateOf(sequence)
    /**
     * The JVM name is renamed so the property's setter does not clash with setSequence.
     */
    @set:JvmName("sequenceSet")
    var sequence: Int
        get() = _sequence
        set(value) { _sequence = value }

    fun setSequence(sequence: Int) {
        _sequence = sequence
    }
}
