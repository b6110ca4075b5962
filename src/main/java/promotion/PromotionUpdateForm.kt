/*
 * Describes a promotion as the editor submits it: a nullable id, a name, a time window, and
 * products that each hold variants with an optional per-user limit, quota and discounted price.
 * The form and the variant each have a companion invoke that forwards to the constructor under the
 * editor's parameter names. All three classes compare, hash and print by value over their fields,
 * so two forms are equal only when their product lists, and each product's variant list, match
 * element by element and in the same order.
 */
package promotion

import com.linecorp.renvizo.core.model.Identifiable
import org.threeten.bp.ZonedDateTime
import org.joda.money.Money

/**
 * id may be null; hashCode counts a null id as 0, and two forms that both have null ids can still
 * be equal when their other fields match.
 */
class PromotionUpdateForm(
    override val id: Long?,
    val name: String,
    val timeStarted: ZonedDateTime,
    val timeEnded: ZonedDateTime,
    val products: List<Product>)
    : Identifiable<Long?> {

    /**
     * A plain positional call resolves to the constructor; only a call that uses these argument
     * names, such as startAt or endAt, is routed through invoke.
     */
    companion object {
        /** The form under the parameter names the editor builds it with. */
        operator fun invoke(id: Long?, name: String, startAt: ZonedDateTime, endAt: ZonedDateTime, products: List<Product>) =
            PromotionUpdateForm(id, name, startAt, endAt, products)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionUpdateForm) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (timeStarted != other.timeStarted) return false
        if (timeEnded != other.timeEnded) return false
        // Compares the product lists in order, and through Product.equals each product's variants,
        // so reordering either list makes the forms unequal.
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + timeStarted.hashCode()
        result = 31 * result + timeEnded.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String =
        "PromotionUpdateForm(id=$id, name=$name, timeStarted=$timeStarted, timeEnded=$timeEnded, products=$products)"

    /**
     * One product in the form, identified by a non-null id and holding its variants in the order
     * given.
     */
    class Product(
        override val id: Long,
        val variants: List<ProductVariant>)
        : Identifiable<Long> {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Product) return false

            if (id != other.id) return false
            if (variants != other.variants) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + variants.hashCode()
            return result
        }

        override fun toString(): String =
            "Product(id=$id, variants=$variants)"
    }

    /**
     * A null limit, quota or discountedPrice stays null here; hashCode counts each null as 0,
     * matching equals.
     */
    class ProductVariant(
        override val id: Long,
        val limit: Int?,
        val quota: Int?,
        val discountedPrice: Money?)
        : Identifiable<Long> {

        /**
         * perUserLimit is passed on as limit and price as discountedPrice; quota keeps its own
         * name.
         */
        companion object {
            /** The variant under the parameter names the editor builds it with. */
            operator fun invoke(id: Long, perUserLimit: Int?, quota: Int?, price: Money?) =
                ProductVariant(id, perUserLimit, quota, price)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductVariant) return false

            if (id != other.id) return false
            if (limit != other.limit) return false
            if (quota != other.quota) return false
            if (discountedPrice != other.discountedPrice) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (limit?.hashCode() ?: 0)
            result = 31 * result + (quota?.hashCode() ?: 0)
            result = 31 * result + (discountedPrice?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ProductVariant(id=$id, limit=$limit, quota=$quota, discountedPrice=$discountedPrice)"
    }
}
