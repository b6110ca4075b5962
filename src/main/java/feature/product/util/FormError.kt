/*
 * Turns a flow of product form results into Compose state and builds the error text shown for form
 * fields. The collector pairs a form with its status, and it falls back to the default form while
 * the result holds none. The component operators let callers destructure that paired state
 * directly. The error helpers look up errors for one field, for all variants, or for one variant
 * field. They join the messages using the current context and return an empty string when there
 * are no errors.
 */
package feature.product.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.product.form.ProductFormErrors
import app.product.form2.ProductForm
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.getStatus
import app.result.ResultStatus
import com.linecorp.renvizo.core.model.data.product.form.ProductForm.TopLevelField as ProductField
import error.joinMessages
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.call

private fun readResult(state: State<Result<ProductForm>>) = state.value

@Composable
fun StateFlow<Result<ProductForm>>.collectAsNonNullableFormState(): State<Pair<ProductForm, ResultStatus>> {
    val resultState = collectAsState()
    val initialState = ProductForm.default to ResultStatus.Loading
    // Reading the value here and passing it as the produceState key restarts the producer whenever
    // the collected result changes.
    val formResult = readResult(resultState)

    // Falls back to the default form when the result holds no form
    return produceState(initialState, formResult) {
        value = (readResult(resultState).getOrNull() ?: ProductForm.default) to
            readResult(resultState).getStatus()
    }
}

/**
 * Together with component2, this lets callers write val (form, status) = state, with each part
 * read from value at access time.
 */
operator fun <X, Y> State<Pair<X, Y>>.component1(): X = value.first

operator fun <X, Y> State<Pair<X, Y>>.component2(): Y = value.second

@Composable
fun errorStringOf(
    errors: ProductFormErrors?,
    field: ProductField
): String {
    val fieldErrors = errors?.get(field)
    val context = LocalContext.current
    // Keyed on the looked-up errors, so messages are joined again only when those errors change;
    // null errors give an empty string.
    return remember(fieldErrors) {
        fieldErrors?.joinMessages(context) ?: ""
    }
}

@Composable
fun errorStringOfVariants(
    errors: ProductFormErrors?
): String {
    val e = errors?.variantErrors
    val context = LocalContext.current
    return remember(e) {
        e?.joinMessages(context) ?: ""
    }
}

@Composable
fun errorStringOfVariants(
    errors: ProductFormErrors?,
    field: ProductField.VariantField
): String {
    // Narrows the variant errors to one variant field before joining them.
    val e = errors?.variantFieldErrors(field)
    val context = LocalContext.current
    return remember(e) {
        e?.joinMessages(context) ?: ""
    }
}

/** The form's variants and instant-discount field under the names that the price, stock and weight ranges read. */
internal val ProductForm.giftGroupForm get() = getGiftGroupForm()
internal val app.product.form2.ProductVariantForm.variants get() = variantStates
internal val ProductForm.priceField get() = getPriceField()

/** [errorStringOf] in the decompiled call form that passes the composer and its changed flags. */
@JvmName("errorStringOfCallForm")
fun errorStringOf(errors: ProductFormErrors?, field: ProductField, composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { errorStringOf(errors, field) }
