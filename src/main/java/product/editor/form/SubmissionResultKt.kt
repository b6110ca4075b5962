/*
 * Reads the current Result held by Compose State holders for a product form, a submit state or a
 * Unit outcome. Each public getter forwards to a private twin that returns state.value as it is
 * when called, with no caching or transformation.
 */
package product.editor.form

import androidx.compose.runtime.State
import app.product.form2.ProductForm
import app.product.viewmodel.ProductEditorViewModel
import com.linecorp.renvizo.core.common.result.Result

private fun unwrapProductResult(state: State<Result<ProductForm>>): Result<ProductForm> =
    state.value

private fun unwrapOptionResult(
    state: State<Result<ProductEditorViewModel.SubmitState>>
): Result<ProductEditorViewModel.SubmitState> =
    state.value

private fun unwrapUnitResult(state: State<Result<Unit>>): Result<Unit> =
    state.value

fun getProductResult(state: State<Result<ProductForm>>): Result<ProductForm> =
    unwrapProductResult(state)

fun getOptionResult(
    state: State<Result<ProductEditorViewModel.SubmitState>>
): Result<ProductEditorViewModel.SubmitState> =
    unwrapOptionResult(state)

/**
 * The value is read on each call, so a caller that recomposes gets the latest deletion result
 * rather than the one it saw first.
 */
fun getUnitResult(state: State<Result<Unit>>): Result<Unit> =
    unwrapUnitResult(state)
