package app.welmetia.discount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.form.EditableItem
import app.form.FormState
import app.form.PromotionPriceType
import app.welmetia.viewmodel.PromotionFieldViewModel
import app.welmetia.viewmodel.WelmeTiaVariantEditorViewModel
import org.joda.money.Money
import product.listing.ui.ProductListItemSize
import promotion.ProductEditPolicy
import promotion.PromotionField

// The names under which the discount step's sheets (the variant's form, DiscountVariantForm, and the apply-to-all
// value sheet, ApplyToAllVariantsKt) read the variant editor's and the apply-to-all field's view models, the form's
// variants and the price types.

val WelmeTiaVariantEditorViewModel.discountType get() = discountTypeState
val WelmeTiaVariantEditorViewModel.discountPrice get() = discountValueState
val WelmeTiaVariantEditorViewModel.quota get() = quotaState
val WelmeTiaVariantEditorViewModel.limit get() = limitState
val WelmeTiaVariantEditorViewModel.mode get() = priceType
val WelmeTiaVariantEditorViewModel.editability get() = session
val WelmeTiaVariantEditorViewModel.discountedPrice get() = priceFlow
val WelmeTiaVariantEditorViewModel.quotaCount get() = quotaFlow
val WelmeTiaVariantEditorViewModel.limitCount get() = limitFlow
fun WelmeTiaVariantEditorViewModel.restoreVariant() = discardVariant()

val ProductEditPolicy.ProductRestriction.canEditDiscount get() = allowEditingPromotionPrice
val ProductEditPolicy.ProductRestriction.canEditQuota get() = allowEditingQuota
val ProductEditPolicy.ProductRestriction.canEditLimit get() = allowEditingLimit

val EditableItem.Variant.unavailableReason get() = disablingCause
val EditableItem.Variant.isRemovable get() = canBeRemoved
val EditableItem.Variant.optionName get() = listOfNotNull(variant1Value, variant2Value).joinToString(" / ").ifEmpty { null }
/** The price that the storefront lists: after the instant discount, if any. */
val EditableItem.Variant.listPrice: Money get() = netPrice ?: price

val PromotionFieldViewModel.value get() = absoluteValue
val PromotionFieldViewModel.percentValue get() = percentageValue
val PromotionFieldViewModel.discountType get() = valueType
val PromotionFieldViewModel.mode get() = formHandle.mode
fun PromotionFieldViewModel.applyToAll() = validateAndSave()

val FormState.Mode.trackingName get() = lowercaseName
val FormState.Mode.analyticsValue get() = lowercaseName
val PromotionPriceType.trackingName get() = typeKey
val PromotionPriceType.analyticsValue get() = typeKey
@Composable fun PromotionPriceType.label() = fullName
@Composable fun PromotionPriceType.tabLabel() = tabName

/** The variant's sale price field under the sheet's names: DiscountPriceTextField's. */
@Composable
fun DiscountPriceField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    discountType: PromotionPriceType,
    onErrorReset: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    errorText: String? = null,
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = DiscountPriceTextField(value, onValueChange, discountType, onErrorReset, modifier, enabled, errorText, imeAction, keyboardActions)

/** The variant's prices: the sale price being set, the listed price and the original one (PriceSummary's row). */
@Composable
fun ColumnScope.VariantPriceDetails(discountedPrice: Money?, price: Money, listPrice: Money) =
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { PriceSummary(discountedPrice, price.minus(listPrice), price) }

@Composable
fun ColumnScope.QuotaSummary(quota: Int?, limit: Int?) = QuotaLimitSummary(quota, limit)

/** The product row in the slot names of the variant sheet (the trailing slot as trailingContent). */
@Composable
fun ProductListItem(
    image: @Composable () -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    details: @Composable ColumnScope.() -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    size: ProductListItemSize,
    verticalAlignment: Alignment.Vertical,
    trailingContent: @Composable () -> Unit,
) = product.listing.ui.ProductListItem(
    image = image, trailing = { trailingContent() }, title = title, details = details, modifier = modifier,
    enabled = enabled, size = size, verticalAlignment = verticalAlignment,
)

// The rules under the names the apply-to-all sheet tells them by; the period (the time slot) is no rule of a variant.
val PromotionField.RuleType.Companion.Limit: PromotionField.RuleType get() = PromotionField.RuleType.LimitPerUserRule
val PromotionField.RuleType.Companion.Quota: PromotionField.RuleType get() = PromotionField.RuleType.QuotaRule
val PromotionField.RuleType.Companion.Discount: PromotionField.RuleType get() = PromotionField.RuleType.SellingPriceRule
val PromotionField.RuleType.Companion.Period: PromotionField get() = PromotionField.PromotionAttribute.TimeSlotAttribute

// The discount list's decompiled slots' call forms (the apply-to-all header, a product's single variant's summaries).

fun ApplyToAllActionableListHeader(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, default: Int) =
    composer.call { app.product.image.ApplyToAllActionableListHeader(modifier, enabled, onClick) }

fun PriceSummary(variant: EditableItem.Variant, scope: ColumnScope, composer: Composer, changed: Int) =
    composer.call { Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { variant.PriceSummary(this) } }

fun QuotaLimitSummary(variant: EditableItem.Variant, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.call { variant.QuotaLimitSummary(modifier ?: Modifier) }
