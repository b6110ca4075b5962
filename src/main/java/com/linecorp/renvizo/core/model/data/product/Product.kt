/*
 * Models a product with its variants, images, categories and sale status as an immutable value
 * whose fields are all set in the constructor. The ListingVariant members and the other derived
 * values are read from variantMeta.list and imageUrls. Most of them are lazy, worked out once on
 * first read and then reused. VariantMeta groups the variants under up to two option names, and
 * its equality ignores the order of the variant list. Product equality compares every constructor
 * field in turn, and hashing combines the same fields. The companion holds one shared default
 * product that the editor starts from.
 */
package com.linecorp.renvizo.core.model.data.product

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money
import product.variant.ListingVariant
import product.variant.ProductPreorderInfo
import product.variant.ProductVariant

/**
 * The derived members below read only variantMeta.list and imageUrls, so the lazy ones keep the
 * values they had at first read.
 */
class Product(
    override val id: Long,
    override val name: String,
    val code: String,
    val description: String,
    val status: Status,
    override val visibleAtStorefront: Boolean,
    val brand: String,
    val imageUrls: List<String>,
    val categories: List<Category>,
    val giftOption: GiftOption,
    val giftGroups: List<GiftGroup>,
    val variantMeta: VariantMeta,
    val instantDiscount: Money?,
    val instantDiscountEnabled: Boolean,
    val liffProductUrl: String,
    val isCurrentlyInPromotion: Boolean,
    val inventoryId: Long?,
    val transactionId: Long?,
    val preorder: ProductPreorderInfo
) : ListingVariant {

    companion object {
        /** The new product that the editor starts from, under the names the form and the editor use. */
        val EMPTY get() = defaultProduct
        /**
         * Returns the same shared instance as EMPTY, and the lazy block below runs only once, on
         * the first of these reads.
         */
        fun defaultLazy() = defaultProduct

        val defaultProduct by lazy {
            // An id of -1 and blank text mark a product that has not been saved, and the unnamed
            // empty string here is liffProductUrl. It holds one variant built from all-null
            // arguments and has no option names, so hasVariants is false. Its imageUrls is empty,
            // so mainImageUrl throws on this instance.
            Product(
                -1L,
                name = "",
                code = "",
                description = "",
                status = Status.Sale,
                visibleAtStorefront = true,
                brand = "",
                imageUrls = listOf(),
                categories = listOf(),
                giftOption = GiftOption.defaultOption(),
                giftGroups = listOf(),
                variantMeta = VariantMeta(
                    option1Name = null,
                    option2Name = null,
                    list = listOf(
                        ProductVariant(null, null, null, null)
                    )
                ),
                instantDiscount = null,
                instantDiscountEnabled = false,
                "",
                isCurrentlyInPromotion = false,
                inventoryId = null,
                transactionId = null,
                preorder = ProductPreorderInfo()
            )
        }
    }

    class VariantMeta(
        val option1Name: String?,
        val option2Name: String?,
        val list: List<ProductVariant>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VariantMeta) return false
            // Null names are turned into an empty string before comparing, so a null name and an
            // empty name with the same list count as equal.
            if ((option1Name ?: "") != (other.option1Name ?: "")) return false
            if ((option2Name ?: "") != (other.option2Name ?: "")) return false
            // Variants are matched by their values, so the order of the lists does not matter.
            return if (list.size != other.list.size) {
                false
            } else {
                // Each variant here must equal the first variant in other that has the same
                // variantValues. With equal sizes, [A, B] equals [B, A]. If nothing in other
                // matches, find returns null and the check fails.
                list.all { option1 ->
                    option1 == other.list.find { option2 ->
                        option2.variantValues == option1.variantValues
                    }
                }
            }
        }

        /**
         * Hashes the two names and the list size but never the variants. Lists holding the same
         * variants in a different order therefore hash alike, which equals needs.
         */
        override fun hashCode(): Int {
            var result = option1Name?.hashCode() ?: 0
            result = 31 * result + (option2Name?.hashCode() ?: 0)
            result = 31 * result + list.size
            return result
        }

        /**
         * Gives the distinct, non-null first-option values in list order. For example, variants
         * with Red, Blue, Red and null give [Red, Blue].
         */
        val option1Values
            get() = list.mapNotNull { it.variant1Value }.distinct()

        val option2Values
            get() = list.mapNotNull { it.variant2Value }.distinct()

        /**
         * True only when the first option name is neither null nor empty, whatever the size of the
         * list.
         */
        fun hasOption1Name() = !option1Name.isNullOrEmpty()

        /** The variants, under the names that the repository and the variant form read them by. */
        val variants get() = list
        val options get() = list

        companion object {
            /** The variants under the name that the variant form passes them by. */
            operator fun invoke(option1Name: String?, option2Name: String?, options: List<ProductVariant>) =
                VariantMeta(option1Name, option2Name, list = options)
        }
    }

    /**
     * Compared by id and name together, so the same id under another name is a different category.
     */
    class Category(val id: String, val name: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Category) return false

            if (id != other.id) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "FormCategory(id=$id, name=$name)"
        }
    }

    /**
     * Each SerialName ties a constant to the upper-case string used when serialized, so renaming a
     * Kotlin constant leaves the serialized form unchanged.
     */
    @Serializable
    enum class Status {
        @SerialName("SALE")
        Sale,

        @SerialName("SUSPENSION")
        Suspension,

        @SerialName("OUTOFSTOCK")
        OutOfStock,

        @SerialName("PROHIBITION")
        Prohibition,

        @SerialName("UNADMISSION")
        Unadmission;
    }

    @Serializable
    enum class MobileActiveStatus {
        @SerialName("ACTIVE_ON")
        Active,

        @SerialName("ACTIVE_OFF")
        Inactive,

        @SerialName("DISCOUNT_ON")
        Discounted;

        companion object {
            /**
             * Holds only Active and Inactive, leaving out Discounted, and is built once on first
             * read as an immutable list.
             */
            val visibilityEntries: ImmutableList<MobileActiveStatus> by lazy {
                arrayOf(Active, Inactive).toImmutableList()
            }
        }
    }

    /** Under the name that the product form reads it by. */
    val isInstantDiscountEnabled: Boolean get() = instantDiscountEnabled

    /**
     * Null when categories is empty.
     */
    val firstCategory: Category? by lazy {
        categories.firstOrNull()
    }

    /**
     * Runs from the smallest to the largest stock across the variants, counting a null stock as 0.
     * For example, stocks 5, null and 12 give 0..12. minOf throws NoSuchElementException when the
     * list is empty.
     */
    val priorityRange: IntRange by lazy {
        IntRange(
            variantMeta.list.minOf { it.stock ?: 0 },
            variantMeta.list.maxOf { it.stock ?: 0 }
        )
    }

    /**
     * Runs from the lowest to the highest variant price. Money.compareTo throws when currencies
     * differ, so every variant price must share one currency.
     */
    val priceRange: ClosedRange<Money> by lazy {
        variantMeta.list.minOf { it.price }..variantMeta.list.maxOf { it.price }
    }

    /**
     * Every image after the main one, and empty when there are zero or one images.
     */
    val secondaryImageUrls by lazy {
        imageUrls.drop(1)
    }

    /**
     * The same lowest price that starts priceRange, kept as its own lazy value for ListingVariant.
     */
    override val minPrice by lazy {
        variantMeta.list.minOf { it.price }
    }

    override val maxPrice by lazy {
        variantMeta.list.maxOf { it.price }
    }

    /**
     * The first image. It throws NoSuchElementException when imageUrls is empty, as it is on the
     * default product.
     */
    override val mainImageUrl: String
        get() = imageUrls.first()

    /**
     * Read afresh from variantMeta on each access rather than cached.
     */
    val hasVariants: Boolean
        get() = variantMeta.hasOption1Name()

    /** The product's own check before it is saved: its pre-order's (ProductPreorderInfo.validationErrors). */
    val validation: ProductPreorderInfo get() = preorder

    /** hasVariants in the call form that the product repository reads it in. */
    fun hasVariants() = hasVariants

    /**
     * Compares all constructor fields and leaves out the lazy derived values, which follow from
     * those fields. variantMeta is compared with its own equality, which ignores order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (description != other.description) return false
        if (status != other.status) return false
        if (visibleAtStorefront != other.visibleAtStorefront) return false
        if (brand != other.brand) return false
        if (imageUrls != other.imageUrls) return false
        if (categories != other.categories) return false
        if (giftOption != other.giftOption) return false
        if (giftGroups != other.giftGroups) return false
        if (variantMeta != other.variantMeta) return false
        if (instantDiscount != other.instantDiscount) return false
        if (instantDiscountEnabled != other.instantDiscountEnabled) return false
        if (liffProductUrl != other.liffProductUrl) return false
        if (isCurrentlyInPromotion != other.isCurrentlyInPromotion) return false
        if (inventoryId != other.inventoryId) return false
        if (transactionId != other.transactionId) return false
        if (preorder != other.preorder) return false

        return true
    }

    /**
     * Combines the same fields as equals, in the same order, using 0 for a null nullable field.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + visibleAtStorefront.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + imageUrls.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + giftOption.hashCode()
        result = 31 * result + giftGroups.hashCode()
        result = 31 * result + variantMeta.hashCode()
        result = 31 * result + (instantDiscount?.hashCode() ?: 0)
        result = 31 * result + instantDiscountEnabled.hashCode()
        result = 31 * result + liffProductUrl.hashCode()
        result = 31 * result + isCurrentlyInPromotion.hashCode()
        result = 31 * result + (inventoryId?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + preorder.hashCode()
        return result
    }

    /**
     * Prints only the constructor fields, so printing never triggers any of the lazy values.
     */
    override fun toString(): String {
        return "Product(id=$id, name=$name, code=$code, description=$description, status=$status, " +
            "visibleAtStorefront=$visibleAtStorefront, brand=$brand, imageUrls=$imageUrls, " +
            "categories=$categories, giftOption=$giftOption, giftGroups=$giftGroups, " +
            "variantMeta=$variantMeta, instantDiscount=$instantDiscount, " +
            "instantDiscountEnabled=$instantDiscountEnabled, liffProductUrl=$liffProductUrl, " +
            "isCurrentlyInPromotion=$isCurrentlyInPromotion, inventoryId=$inventoryId, " +
            "transactionId=$transactionId, preorder=$preorder)"
    }

}
