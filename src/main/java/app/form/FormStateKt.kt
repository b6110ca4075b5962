/*
 * Turns a StateFlow of Result<FormState?> into Compose state and converts a FormState into the
 * PromotionUpdateForm sent on submission. The non-nullable collector pairs the form with the
 * result's status and falls back to the form known at first composition; it also shows a
 * non-dismissable progress dialog while the loading state says so. The variant filters keep
 * editable variants either by whether they carry a disabling cause or by the edit-policy
 * restriction chosen for each variant id. The public extension functions forward to private
 * implementations.
 */
package app.form

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.form.EditableItem.EditableVariant
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.status
import kotlinx.coroutines.flow.StateFlow
import loading.rememberDelayedLoadingVisibilityState
import app.result.ResultStatus
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import promotion.ProductEditPolicy
import promotion.ProductEditPolicy.ProductRestriction
import promotion.PromotionClock
import promotion.PromotionUpdateForm

// Variant ids present in the edited form but not in the original one
private fun computeDeletedIds(
    original: PromotionUpdateForm,
    edited: PromotionUpdateForm,
): Set<Long> {
    // Ids are gathered across all products, for example original variants {1, 2} and edited {2, 3}
    // give {3}.
    val originProductIds = original.products.flatMap { product -> product.variants.map { it.id } }.toSet()
    val editedProductIds = edited.products.flatMap { product -> product.variants.map { it.id } }.toSet()
    return editedProductIds - originProductIds
}

/**
 * produceState is keyed on the current result, so it reruns for each new Result and the returned
 * pair always carries that result's status.
 */
@Composable
fun StateFlow<Result<FormState?>>.collectAsNonNullableFormState(
    enabled: Boolean = true,
): State<Pair<FormState, ResultStatus>> {
    val state = collectAsState()
    // Captured once per composition: later results without a form fall back to this value, not to
    // the last non-null form, and to FormState.Empty if the first result had none.
    val initialForm = remember { value.getOrNull() ?: FormState.Empty }

    return produceState<Pair<FormState, ResultStatus>>(
        initialValue = initialForm to ResultStatus.Loading,
        key1 = state.value,
    ) {
        value = (state.value.getOrNull() ?: initialForm) to state.value.status
    }
        .also {
            // The dialog appears only while the visibility state built from whether the result is
            // Result.Loading is true and enabled is set; the empty onDismissRequest means a back
            // press or an outside tap does not close it.
            val delayedLoadingState = rememberDelayedLoadingVisibilityState(loading = state.value is Result.Loading)
            if (delayedLoadingState.value && enabled) {
                Dialog(onDismissRequest = {}) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .testTags(PromotionFormTags.FORM_SUBMISSION_PROGRESS_OVERLAY)
                            .padding(24.dp)
                            .size(48.dp),
                        strokeCap = StrokeCap.Round,
                        color = Color.White,
                    )
                }
            }
        }
}

/**
 * Yields null at first and whenever getOrNull gives null for the current result.
 */
@Composable
fun StateFlow<Result<FormState?>>.collectAsNullableFormState() =
    this.collectAsState().run {
        produceState<FormState?>(
            initialValue = null,
            key1 = value
        ) {
            value = this@run.value.getOrNull()
        }
    }

// Returns the form, throwing when the result holds none
fun Result<FormState?>.requireForm(): FormState = getOrNull() ?: error("Form is not yet initialized for this FormState")

// Helper for extracting products for submission
fun FormState.toPromotionRequest(): PromotionUpdateForm {
    // Start and end use the same day: date, or today from PromotionClock, in the system default
    // zone. A missing period puts both at the current time, for example date and period null at
    // 10:15 give startAt = endAt = today 10:15.
    val zone = ZoneId.systemDefault()
    val now = PromotionClock.now()
    val nowTime = now.toLocalTime()
    val day = date ?: now.toLocalDate()
    val promotionId = initialData.promotionId
    val name = nameField.text
    val startAt = ZonedDateTime.of(day, period?.startTime ?: nowTime, zone)
    val endAt = ZonedDateTime.of(day, period?.endTime ?: nowTime, zone)
    // Products are ordered by product name, so the request order does not depend on the iteration
    // order of productForms.
    val products = productForms.toList().sortedBy { it.second.name }.map { (_, productForm) ->
        PromotionUpdateForm.Product(
            id = productForm.id,
            variants = productForm.variants.map {
                // The price sent prefers promotionPrice, then netPrice, then price.
                PromotionUpdateForm.ProductVariant(
                    id = it.id,
                    perUserLimit = it.limit,
                    quota = it.quota,
                    price = it.promotionPrice ?: it.netPrice ?: it.price,
                )
            },
        )
    }
    return PromotionUpdateForm(
        id = promotionId,
        name = name,
        startAt = startAt,
        endAt = endAt,
        products = products,
    )
}

/**
 * Keeps only variants whose disablingCause is null.
 */
private fun List<EditableVariant>.filterUnsetOptionsImpl(): List<EditableVariant> = filter { it.disablingCause == null }

/**
 * Variants whose id is in the given set are judged by productEditPolicy.newProduct, all others by
 * existingProduct; a variant is kept when restrictionBlock returns true for that restriction.
 */
private fun filterByVariantImpl(
    list: List<EditableVariant>,
    deletedProductVariantIds: Set<Long>,
    productEditPolicy: ProductEditPolicy,
    restrictionBlock: (ProductRestriction) -> Boolean,
): List<EditableVariant> = list.filter { variant ->
    restrictionBlock(
        if (variant.id in deletedProductVariantIds) productEditPolicy.newProduct
        else productEditPolicy.existingProduct,
    )
}

// The helpers above under the forms that FormState calls.
fun PromotionUpdateForm.getDeletedIds(edited: PromotionUpdateForm): Set<Long> = computeDeletedIds(this, edited)

fun List<EditableVariant>.filterUnsetOptions(): List<EditableVariant> = filterUnsetOptionsImpl()

fun List<EditableVariant>.filterByVariant(
    deletedProductVariantIds: Set<Long>,
    productEditPolicy: ProductEditPolicy,
    restrictionBlock: (ProductRestriction) -> Boolean,
): List<EditableVariant> = filterByVariantImpl(this, deletedProductVariantIds, productEditPolicy, restrictionBlock)

/** Test tags of the promotion form. */
object PromotionFormTags {
    const val FORM_SUBMISSION_PROGRESS_OVERLAY = "form_submission_progress_overlay"
}

/**
 * Forwards to the single testTag modifier.
 */
fun Modifier.testTags(tag: String): Modifier = testTag(tag)
