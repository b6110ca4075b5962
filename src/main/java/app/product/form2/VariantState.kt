/*
 * Holds one product variant's values for a form: price, image URL, stock, weight and sku sit in
 * Compose MutableState holders so they can change in place, while the ids, option values, usable
 * flag and barcode stay fixed. New instances come from a ProductVariant, from plain values, or
 * from option values alone, and the plain-value constructor wraps each editable value in a fresh
 * holder. copy and toVariant both read the holders' current values at call time.
 */
package app.product.form2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.linecorp.renvizo.core.model.Identifiable
import org.joda.money.Money
import product.variant.ProductVariant
import product.variant.ProductVariantLike

/**
 * Private so callers cannot pass in a shared holder; sku is private too, so outside code cannot
 * edit it in place.
 */
class VariantState private constructor(
    override val id: Long?,
    override val variant1Value: String?,
    override val variant2Value: String?,

    private val transactionId: Long?,
    private val inventoryId: Long?,
    private val usable: Boolean,
    private val barcode: String?,
    private val sku: MutableState<String?>,
    val price: MutableState<Money>,
    val imageUrl: MutableState<String?>,
    val stock: MutableState<Int?>,
    val weight: MutableState<Float?>
) : Identifiable<Long?>, ProductVariantLike {

    constructor(variant: ProductVariant) : this(
        id = variant.id,
        variant1Value = variant.variant1Value,
        variant2Value = variant.variant2Value,
        transactionId = variant.transactionId,
        inventoryId = variant.inventoryId,
        usable = variant.usable,
        barcode = variant.barcode,
        price = variant.price,
        imageUrl = variant.imageUrl,
        sku = variant.sku,
        stock = variant.stock,
        weight = variant.weight
    )

    /**
     * Unset fields fall back to no ids, usable true, a zero price in the currency given below, and
     * nulls for the rest.
     */
    constructor(
        id: Long?,
        variant1Value: String?,
        variant2Value: String?,
        transactionId: Long? = null,
        inventoryId: Long? = null,
        usable: Boolean = true,
        barcode: String? = null,
        price: Money = Money.parse("THB 0"),
        imageUrl: String? = null,
        sku: String? = null,
        stock: Int? = null,
        weight: Float? = null,
    ) : this(
        id,
        variant1Value,
        variant2Value,
        transactionId,
        inventoryId,
        usable,
        barcode,
        mutableStateOf(sku),
        mutableStateOf(price),
        mutableStateOf(imageUrl),
        mutableStateOf(stock),
        mutableStateOf(weight),
    )

    /** A new variant of the given option values, as the variant form adds it. */
    constructor(option1Value: String?, option2Value: String? = null) : this(null, option1Value, option2Value)

    val option1Value get() = variant1Value

    // Builds a new state from plain values; omitted ones take the current state values.
    fun copy(
        id: Long? = this.id,
        variant1Value: String? = this.variant1Value,
        variant2Value: String? = this.variant2Value,
        transactionId: Long? = this.transactionId,
        inventoryId: Long? = this.inventoryId,
        usable: Boolean = this.usable,
        barcode: String? = this.barcode,
        price: Money = this.price.value,
        imageUrl: String? = this.imageUrl.value,
        sku: String? = this.sku.value,
        stock: Int? = this.stock.value,
        weight: Float? = this.weight.value,
    ): VariantState {
        // Each editable value gets a new holder here, so edits made through the copy never reach
        // this instance, and edits here never reach the copy.
        return VariantState(
            id,
            variant1Value,
            variant2Value,
            transactionId,
            inventoryId,
            usable,
            barcode,
            price,
            imageUrl,
            sku,
            stock,
            weight,
        )
    }

    fun toVariant(): ProductVariant {
        // Takes a snapshot: if price is changed after this call, the returned variant keeps the
        // price read here.
        return ProductVariant(
            id = id,
            variant1Value = variant1Value,
            variant2Value = variant2Value,
            price = price.value,
            barcode = barcode,
            usable = usable,
            imageUrl = imageUrl.value,
            sku = sku.value,
            stock = stock.value,
            transactionId = transactionId,
            inventoryId = inventoryId,
            weight = weight.value,
        )
    }
}
