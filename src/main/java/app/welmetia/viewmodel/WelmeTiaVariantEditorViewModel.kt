/*
 * Backs the editor for one variant's promotion: it loads the variant's stored net promotion price,
 * quota and per-user limit into editable text states and derives typed values from them. The
 * discount can be typed as a net price (Absolute) or as a percentage off the regular price, and
 * `priceFlow` always turns the typed text into a net money amount. A coroutine started in `init`
 * rewrites the typed discount whenever the type is toggled, so the text stays in the unit of the
 * current type. `validateAndSave` checks all three fields, fills the shared error map, and writes
 * to `formState` only when every error list is empty.
 */
package app.welmetia.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.roundToTwoDecimals
import app.common2.toMoney
import app.form.EditableItem
import app.form.FormState
import app.form.PromotionPriceType
import com.linecorp.renvizo.core.model.findOneById
import com.linecorp.renvizo.feature.welmetia.model.validateLimitPerUser
import com.linecorp.renvizo.feature.welmetia.model.validateQuota
import com.linecorp.renvizo.feature.welmetia.model.validateSellingPrice
import error.Error
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import promotion.PromotionField.RuleType

class WelmeTiaVariantEditorViewModel(
    private val formState: FormState,
    private val productId: Long,
    private val snapshotId: Long,
): ViewModel() {
    /**
     * Throws if `productId` has no form or if that form is not an `EditableItem`; the variant
     * lookup below likewise throws when `snapshotId` is not among its variants.
     */
    val product = formState.productForms[productId]!! as EditableItem

    val variant = product.variants.findOneById(snapshotId)!!

    val priceType = formState.mode
    val discountTypeState = MutableStateFlow(variant.priceType)

    val discountValueState = discountTypeState.let {
        // The stored promotion price is always a net amount, so Percentage mode shows it as
        // percent off: a net 150 on a price of 200 gives 25.0. Without a stored amount the field
        // starts empty.
        fun calculateInitialValue(): String {
            val validDiscountPrice = variant.promotionPrice

            val discountValue = validDiscountPrice?.amount?.toFloat()
            return when (variant.priceType) {
                PromotionPriceType.Absolute -> {
                    discountValue?.toString()
                }

                PromotionPriceType.Percentage -> {
                    discountValue?.toString()?.toFloatOrNull()?.let { percentage ->
                        variant.price.amount.toFloat().let { price ->
                            percentage.percentOffOf(price).toString()
                        }
                    }
                }
            } ?: ""
        }

        MutableStateFlow(
            TextFieldValue(
                text = calculateInitialValue(),
                selection = calculateInitialValue().takeIf { it.isNotEmpty() }?.let {
                    // Places the cursor after the prefilled text; an empty field keeps the cursor
                    // at 0.
                    TextRange(it.length)
                }
                    ?: TextRange.Zero
            )
        )
    }

    /**
     * Emits null whenever the text does not parse as a number. In Percentage mode, 25 on a price
     * of 200 becomes 200 - 50 = 150 before conversion to money.
     */
    val priceFlow = discountValueState.map {
        it.text.toFloatOrNull()?.let { discountValue ->
            var absoluteValue = discountValue.toFloat()
            val originalPrice = variant.price.amount.toFloat()
            // The type is read when the text changes, not when the type changes; the toggle
            // handler in `init` rewrites the text, and that rewrite makes this flow recompute.
            when (discountTypeState.value) {
                PromotionPriceType.Absolute -> Unit
                PromotionPriceType.Percentage -> {
                    absoluteValue = absoluteValue.applyDiscountAmount(originalPrice)
                }
            }
            return@map absoluteValue.toMoney()
        }
    }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
    )

    val quotaState = MutableStateFlow(
        variant.quota?.toString()?.let { quota ->
            TextFieldValue(text = quota, selection = TextRange(quota.length))
        } ?: TextFieldValue(text = "", selection = TextRange(0))
    )

    /**
     * Null for empty or non-integer text; `limitFlow` below does the same for the limit.
     */
    val quotaFlow = quotaState.map {
        it.text.toIntOrNull()
    }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
    )

    val limitState = MutableStateFlow(
        variant.limit?.toString()?.let { limit ->
            TextFieldValue(text = limit)
        } ?: TextFieldValue(text = "")
    )

    val limitFlow = limitState.map {
        it.text.toIntOrNull()
    }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
    )

    /**
     * Takes over any errors already recorded for this variant as observable lists and then clears
     * them from the error manager, so from here on this map holds them.
     */
    val validationErrors: SnapshotStateMap<RuleType, SnapshotStateList<Error>> =
        formState.errorManager.getVariantErrors(
                id = productId,
                productSnapshotId = variant.id,
        )?.map {
            it.key to it.value.toMutableStateList()
        }?.let {
            mutableStateMapOf(*it.toTypedArray())
        }?.also {
            formState.errorManager.clearVariantErrors(
                    id = productId,
                    productSnapshotId = variant.id,
            )
        } ?: mutableStateMapOf()

    val session = formState.resolveVariantState(
            productId = productId,
            productSnapshotId = variant.id,
    )

    init {
        viewModelScope.launch {
            launch {
                // `drop(1)` skips the value the StateFlow already holds, so only real toggles
                // convert the text.
                discountTypeState.drop(1).collectLatest { priceType ->
                    // When you toggle price type,
                    // the discount value needs to be converted to the new type.
                    val originalPrice = variant.price.amount.toFloat()
                    // Non-numeric text is left as it is.
                    discountValueState.value.text.toFloatOrNull()?.let { discountAmount ->
                        val newDiscountAmount = when (priceType) {
                            PromotionPriceType.Absolute -> {
                                // The text is a percentage here: 25 on 200 becomes 150.
                                discountAmount.applyDiscountAmount(originalPrice)
                            }
                            PromotionPriceType.Percentage -> {
                                // The text is a net price here: 150 on 200 becomes 25.0.
                                discountAmount.percentOffOf(originalPrice)
                            }
                        }

                        // Rounding the value to at most 2 decimal places
                        val newDiscountAmountString =
                            newDiscountAmount.roundToTwoDecimals().toString()

                        // The cursor goes to the end of the converted text.
                        discountValueState.value =
                            TextFieldValue(
                                text = newDiscountAmountString,
                                selection = TextRange(newDiscountAmountString.length),
                            )
                    }
                }
            }
        }
    }

    fun validateAndSave(): Boolean {
        // --------- Selling price rule ---------
        val sellingPriceRuleError = validateSellingPrice(
            sellingPrice = discountValueState.value.text,
            type = discountTypeState.value,
            mustSpecify = true,
        )
        // The list for each rule is created if missing and refilled on every call, so errors from
        // an earlier attempt are dropped.
        validationErrors.getOrPut(RuleType.SellingPriceRule) { mutableStateListOf() }.also {
            it.clear()
            sellingPriceRuleError?.let(it::add)
        }

        // --------- Quota rule ---------
        val quotaRuleError = validateQuota(quotaState.value.text)
        validationErrors.getOrPut(RuleType.QuotaRule) { mutableStateListOf() }.also {
            it.clear()
            quotaRuleError?.let(it::add)
        }

        // --------- Limit per user ---------
        val limitPerUserRuleError = validateLimitPerUser(limitState.value.text)
        validationErrors.getOrPut(RuleType.LimitPerUserRule) { mutableStateListOf() }.also {
            it.clear()
            limitPerUserRuleError?.let(it::add)
        }

        // Lists under any other rule key taken over from the error manager are not cleared here,
        // so a non-empty one still makes this false.
        val validationSuccess =
            validationErrors.isEmpty() || validationErrors.values.all { it.isEmpty() }

        // Stores the net price from `priceFlow`, not the typed percentage, together with the
        // current type; the nullable quota and limit are passed as parsed.
        return if (validationSuccess) {
            // Now save
            formState.setVariantPrice(
                productId, variant.id,
                field = RuleType.SellingPriceRule,
                money = priceFlow.value
            )
            formState.setVariantQuota(
                productId, variant.id,
                field = RuleType.QuotaRule,
                value = quotaFlow.value
            )
            formState.setVariantLimit(
                productId, variant.id,
                field = RuleType.LimitPerUserRule,
                value = limitFlow.value
            )
            formState.setVariantType(
                productId, variant.id, discountTypeState.value
            )
            true
        } else {
            false
        }
    }

    /**
     * Hands the variant back to `formState.restoreVariant`; nothing in this view model is reset.
     */
    fun discardVariant() {
        formState.restoreVariant(productId, variant.id)
    }
}
