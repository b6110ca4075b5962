/*
 * Holds the editable state of a promotion form: the name, start day and time slot as Compose
 * mutable states, plus a capped snapshot map of product forms keyed by product id. The form is
 * built from a Promotion, which duplication mode first resets to a nameless, undated, Scheduled
 * copy. Row events and bulk setters locate variants through findVariant and mutate them in place.
 * The bulk setters validate their input before changing anything. Change detection and the
 * new-or-existing decision both compare initialData.toUpdateForm() with the request built from the
 * current state.
 */
package app.form

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.common2.bahtCurrency
import app.form.EditableItem.DisablingCause.PromotionScheduleConflict
import app.form.EditableItem.DisablingCause.RemovedByUser
import app.form.EditableItem.EditableVariant
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.findOneById
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.feature.welmetia.model.validateLimitPerUser
import com.linecorp.renvizo.feature.welmetia.model.validateQuota
import com.linecorp.renvizo.feature.welmetia.model.validateSellingPrice
import datetime.LocalDate
import java.util.Locale
import org.joda.money.Money
import product.variant.PromotionProductListingItem
import promotion.ProductEditPolicy
import promotion.ProductEditPolicy.ProductRestriction
import promotion.Promotion
import promotion.PromotionField
import promotion.PromotionField.Variant.LimitPerUserRule
import promotion.PromotionField.Variant.QuotaRule
import promotion.PromotionField.Variant.SellingPriceRule
import promotion.TimeSlot
import promotion.toUpdateForm

class FormState(
    initialData: Promotion,
    private val duplicationMode: Boolean
) {
    /**
     * The copy drops both times and the name and reports Scheduled. Later initializers write
     * this.initialData because the bare name would mean the constructor parameter, not this
     * adjusted copy.
     */
    val initialData: Promotion = if (duplicationMode) {
        initialData
            .copy(
                timeStarted = Promotion.epochTime,
                timeEnded = Promotion.epochTime,
                name = "",
                status = PromotionStatus.Scheduled,
            )
    } else {
        initialData
    }

    /**
     * The policy is derived from the possibly reset status, so a duplicate always gets the
     * Scheduled policy.
     */
    val pricing = ProductEditPolicy.fromStatus(this.initialData.status)

    val errorManager = FieldErrorMap()

    private val promotionState = mutableStateOf(TextFieldValue(this.initialData.name))

    /**
     * A start whose instant equals Promotion.epoch counts as unset and gives a null day.
     */
    private val scheduleState: MutableState<LocalDate?> =
        mutableStateOf(this.initialData.timeStarted.takeUnless { it.instant == Promotion.epoch }?.localDate)

    private val selectionState: MutableState<TimeSlot?> = mutableStateOf(this.initialData.currentItem)

    /**
     * Built with the limit 20 and seeded with one entry per product, in the promotion's product
     * order. Each entry gets its index and the existing-product deletion flag. A repeated product
     * id keeps only the later entry.
     */
    private val productFormMap = CappedSnapshotMap(
        20,
        mutableStateMapOf<Long, EditableItem>(
            *this.initialData.products.mapIndexed { index, item ->
                item.id to item.toFormItem(index, pricing.existingProduct.allowDeletingProduct)
            }.toTypedArray()
        )
    )

    /**
     * Read-only view of the same map; every write goes through productFormMap.
     */
    val productForms: Map<Long, EditableItem> = productFormMap

    var promotion: TextFieldValue
        get() = promotionState.value
        set(v) = run { promotionState.value = v }

    var schedule: LocalDate?
        get() = scheduleState.value
        set(v) {
            // cross-field rule that needs BOTH the old & new value.
            if (scheduleState.value != v)
            // reset selection whenever the schedule changes.
                selection = null
            // Assigning only after the comparison keeps the old day available to it. Setting the
            // same day again leaves the time slot as it is.
            scheduleState.value = v
        }

    var selection: TimeSlot?
        get() = selectionState.value
        set(v) = run { selectionState.value = v }

    /** The form itself, as the apply-to-all field's view model holds it. */
    val handle: FormState get() = this

    /** setSellingPriceForAll in the apply-to-all field's call form (the price type named valueType). */
    fun setSellingPriceForAll(field: PromotionField.RuleType, valueType: PromotionPriceType, value: Float?) =
        setSellingPriceForAll(field as SellingPriceRule, valueType, value)

    /** The limit and quota setters for a field given as its rule type (the apply-to-all field's form). */
    fun setLimitPerUserForAll(field: PromotionField.RuleType, value: Int?) = setLimitPerUserForAll(field as LimitPerUserRule, value)
    /**
     * Each cast throws ClassCastException when the rule type is a different rule.
     */
    fun setQuotaForAll(field: PromotionField.RuleType, value: Int) = setQuotaForAll(field as QuotaRule, value)

    /** The name's setter in the call form of the name field's handler. */
    @JvmName("promotionSet")
    fun setPromotion(value: TextFieldValue) { promotion = value }

    // The name, day and time slot under the names the request builder reads.
    val nameField: TextFieldValue get() = promotion
    val date: LocalDate? get() = schedule
    val period: TimeSlot? get() = selection

    /**
     * Checked in this order, an id of -1 gives Create even when duplicating. Example: id 7 with
     * duplication gives Duplicate, and id 7 without it gives Edit.
     */
    val mode get() =
        when {
            initialData.promotionId == -1L -> Mode.Create
            duplicationMode -> Mode.Duplicate
            else -> Mode.Edit
        }

    /**
     * Returns the map's hasRoom result, the same check addProduct makes before adding.
     */
    fun hasProducts() = productFormMap.hasRoom()

    /**
     * Prints both forms to standard output on every call. Any difference, including product order
     * or a cleared slot, counts as a change.
     */
    fun hasChanges(): Boolean {
        val original = initialData.toUpdateForm()
        println("[X] original: $original")
        val edited = toPromotionRequest()
        println("[X] edited:   $edited")
        return original != edited
    }


    /**
     * Throws IllegalArgumentException with the shown message when either the product or its
     * variant is absent. The row events rely on this as their only id check.
     */
    private fun findVariant(productId: Long, productSnapshotId: Long): EditableVariant {
        val orderedMap =
            requireNotNull(productFormMap[productId]) { "🛑 No matching product found in the formState" }
        return requireNotNull(orderedMap.variants.findOneById(productSnapshotId)) {
            "🛑 No matching product variant found in the formState"
        }
    }

    fun resolveVariantState(
        productId: Long,
        productSnapshotId: Long
    ): ProductRestriction {
        // Called only for its check, so unknown ids throw before the comparison runs.
        findVariant(productId, productSnapshotId)
        // A snapshot id among the ids that getDeletedIds returns gets the newProduct restriction;
        // any other id gets existingProduct.
        return if (initialData.toUpdateForm().getDeletedIds(toPromotionRequest())
                .contains(productSnapshotId)
        ) {
            pricing.newProduct
        } else {
            pricing.existingProduct
        }
    }

    fun applyOrdering(newOrdering: List<Pair<Long, Int>>) {
        // Every check runs before any write, so a failing call leaves all sequences unchanged. An
        // empty form cannot be reordered at all.
        require(newOrdering.isNotEmpty())
        // ensure same cardinality
        require(newOrdering.size == productForms.size)
        // every id exists
        newOrdering.forEach { (id, _) -> require(productForms.containsKey(id)) }
        // apply the new sequence values
        newOrdering.forEach { (id, seq) -> productForms.values.findOneById(id)!!.sequence = seq }
    }

    /**
     * List position becomes the sequence. Example: [B, A] gives B 0 and A 1.
     */
    fun reorder(newOrdering: List<EditableItem>) {
        // convert indices to sequence values
        applyOrdering(newOrdering.mapIndexed { i, order -> order.id to i })
    }

    /* ------------- Row events ------------------------------------ */
    fun addProduct(product: PromotionProductListingItem) {
        // When the map has no room, the call returns without any signal.
        if (!productFormMap.hasRoom()) return
        // The new product goes one above the largest sequence. Sequences 0 and 3 give 4, and an
        // empty map gives 1.
        val nextSeq = (productFormMap.maxByOrNull { it.value.sequence }?.value?.sequence ?: 0) + 1
        productFormMap.putById(product.toEditableItem(sequence = nextSeq))
    }

    fun toggleProduct(product: PromotionProductListingItem) {
        if (productFormMap.containsKey(product.id))
            productFormMap.removeKey(product.id)
        else
            addProduct(product)
    }

    fun removeProduct(productId: Long) {
        productFormMap.removeKey(productId)
    }

    fun removeVariantByUser(productId: Long, productSnapshotId: Long) {
        findVariant(productId, productSnapshotId).disablingCause = RemovedByUser
        // The `== true` handles the nullable chain. When no variant is left without a disabling
        // cause, the whole product is removed.
        if (productFormMap.values.findOneById(productId)?.variants?.none { it.disablingCause == null } == true)
            removeProduct(productId)
    }

    fun setVariantType(
        productId: Long,
        productSnapshotId: Long,
        type: PromotionPriceType
    ) {
        findVariant(productId, productSnapshotId).priceType = type
    }

    fun setVariantLimit(
        productId: Long,
        productSnapshotId: Long,
        field: LimitPerUserRule,
        value: Int?
    ) {
        findVariant(productId, productSnapshotId).limit = value
    }

    fun setVariantQuota(
        productId: Long,
        productSnapshotId: Long,
        field: QuotaRule,
        value: Int?
    ) {
        findVariant(productId, productSnapshotId).quota = value
    }

    fun setVariantPrice(
        productId: Long,
        productSnapshotId: Long,
        field: SellingPriceRule,
        money: Money?
    ) {
        findVariant(productId, productSnapshotId).promotionPrice = money
    }

    fun setLimitPerUserForAll(
        field: LimitPerUserRule,
        value: Int?
    ) {
        // An invalid value throws IllegalArgumentException before any variant is touched.
        require(value.validateLimitPerUser() == null) {
            "⚠️ Cannot update LimitPerUser because of an invalid input."
        }
        // The deleted ids are computed once, before the loop writes anything. The variants that
        // get the value are narrowed by filterUnsetOptions and then by filterByVariant, given
        // these ids, the policy and a predicate reading allowEditingLimit.
        val deletedIds = initialData.toUpdateForm().getDeletedIds(toPromotionRequest())
        productFormMap.forEach { (_, product) ->
            product.variants
                .filterUnsetOptions()
                .filterByVariant(deletedIds, pricing) { it.allowEditingLimit }
                .forEach {
                    it.limit = value
                }
        }
    }

    fun setQuotaForAll(
        field: QuotaRule,
        value: Int
    ) {
        // Same flow as the limit setter, writing the quota instead.
        require(value.validateQuota() == null) {
            "⚠️ Cannot update Quota because of an invalid input."
        }
        val deletedIds = initialData.toUpdateForm().getDeletedIds(toPromotionRequest())
        productFormMap.forEach { (_, product) ->
            product.variants
                .filterUnsetOptions()
                .filterByVariant(deletedIds, pricing) { it.allowEditingLimit }
                .forEach {
                    it.quota = value
                }
        }
    }

    fun setSellingPriceForAll(
        field: SellingPriceRule,
        type: PromotionPriceType,
        value: Float?
    ) {
        // Validation depends on the price type, so the same number can pass as Absolute and fail
        // as Percentage.
        require(value.validateSellingPrice(type) == null) {
            "⚠️ Cannot update SellingPrice because of an invalid input."
        }
        val deletedIds = initialData.toUpdateForm().getDeletedIds(toPromotionRequest())
        productFormMap.forEach { (_, product) ->
            product.variants
                .filterUnsetOptions()
                .filterByVariant(deletedIds, pricing) { it.allowEditingLimit }
                .forEach { variant ->
                    val v =
                        value?.let {
                            // A null value clears the promotion price of each matching variant.
                            Money.of(
                                bahtCurrency,
                                when (type) {
                                    PromotionPriceType.Absolute -> it.toBigDecimal()
                                    PromotionPriceType.Percentage -> {
                                        // The percentage is clamped to 0..100 and taken off the
                                        // variant's own price. Example: price 250 at 20 gives 250
                                        // − 2.5 × 20 = 200, formatted "200.00". Locale.ROOT keeps
                                        // a dot as the decimal separator, which toBigDecimal can
                                        // parse.
                                        val price = variant.price.amount.toFloat()
                                        "%.2f".format(
                                            Locale.ROOT,
                                            price - price / 100.0F * it.coerceIn(0.0F, 100.0F)
                                        ).toBigDecimal()
                                    }
                                }
                            )
                        }
                    variant.promotionPrice = v
                }
        }
    }

    fun markScheduleConflict(productId: Long, productSnapshotId: Long) {
        findVariant(productId, productSnapshotId).disablingCause = PromotionScheduleConflict
    }

    /**
     * Sorts a copy of the values and writes each one's index back as its sequence. The map's own
     * entry order is not changed, and the list mapIndexed returns is discarded.
     */
    fun sortBy(sortingOption: SortingOption) {
        productFormMap.values
            .sortedWith(sortingOption.comparator)
            .mapIndexed { index, state ->
                // Update sequence values in original map
                productFormMap.values.findOneById(state.id)!!.sequence = index
            }
    }

    fun restoreVariant(productId: Long, productSnapshotId: Long) {
        // Clears the cause only; a product already removed by removeVariantByUser does not return.
        findVariant(productId, productSnapshotId).disablingCause = null
    }

    enum class Mode {
        Create,
        Edit,
        Duplicate;

        fun lowercaseName(): String =
            name.lowercase()

        val lowercaseName: String get() = lowercaseName()
    }

    companion object {
        /**
         * Built on the first read of instance or Empty, then shared; Kotlin's default lazy is
         * synchronized.
         */
        private val lazyInstance: Lazy<FormState> = lazy { FormState(Promotion.defaultPromotion, false) }

        val instance: FormState get() = lazyInstance.value

        /** The form under the parameter name the editor's view model builds it with. */
        operator fun invoke(initialData: Promotion, isDuplicationMode: Boolean) = FormState(initialData, isDuplicationMode)

        /** The default form, under the name the form's collectors fall back to. */
        val Empty: FormState get() = instance
    }
}
