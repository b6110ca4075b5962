/*
 * Holds the selected products for a bulk visibility edit and runs visibility updates through the
 * use case. Each update emits Loading, calls the use case, then emits the mapped outcome into a
 * shared flow tagged with an action. uiState keeps only entries with the visibility tag and holds
 * the latest one, starting as null. Known API error codes become successful results that carry a
 * specific error case, so the screen can tell them apart from unmapped failures, which stay
 * errors. visibilityState starts as the common visibility of all selected products, or null when
 * they differ or none are selected.
 */
package product.listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.product.UpdateProductVisibilityUseCase
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.Product
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import product.listing2.UserSelectedProduct

class ProductBulkEditViewModel(
    private val updateProductVisibilityUseCase: UpdateProductVisibilityUseCase,
    val selectedProducts: List<UserSelectedProduct>,
) : ViewModel() {

    /**
     * toErrorResult delivers these error cases wrapped in Result.Success; Result.Error is kept for
     * failures with no mapped code.
     */
    sealed class UpdateResult {
        data object Success : UpdateResult()
        data object ErrorProhibitedProductNotAllowedForEditing : UpdateResult()
        data object ErrorOverdueProductNotAllowedToBeVisible : UpdateResult()
        data object UntrustedShopCannotModifyPreorderProduct : UpdateResult()

        data object ErrorNoSelectedProduct : UpdateResult()

        // The results under the names that the visibility update's effect gives them.
        typealias SuccessResult = Success
        typealias ProhibitedProductError = ErrorProhibitedProductNotAllowedForEditing
        typealias OverdueProductError = ErrorOverdueProductNotAllowedToBeVisible
        typealias NoSelectedProductError = ErrorNoSelectedProduct
        typealias UntrustedShopError = UntrustedShopCannotModifyPreorderProduct
    }

    /**
     * With a single action, the filter in uiState passes every emission.
     */
    private enum class VisibilityAction {
        UpdateProductVisibility,
    }

    /**
     * Collapsing to a set gives one element only when all products agree: [true, true] gives true,
     * while [true, false] and an empty selection give null.
     */
    val visibilityState = MutableStateFlow<Boolean?>(
        value = selectedProducts.map { it.visibleAtStorefront }.toSet().singleOrNull(),
    )

    /**
     * True only when exactly one product is selected and its status is Prohibition.
     */
    val hasSingleProhibitedProduct = selectedProducts.size == 1 &&
            selectedProducts.any {
                it.status == Product.Status.Prohibition
            }

    fun hasVisibilityMismatch(): Boolean {
        // A null state means mixed or unknown visibility and counts as no mismatch; otherwise any
        // product whose visibility differs from the state counts.
        val visibility = visibilityState.value ?: return false
        return selectedProducts.any { it.visibleAtStorefront != visibility }
    }

    /**
     * Has no replay, so a value emitted while nothing collects is dropped; uiState collects it
     * eagerly from construction.
     */
    private val _updateShortcutQuickReplies =
        MutableSharedFlow<Pair<VisibilityAction, Result<UpdateResult>>>()

    /**
     * Null until the first update, then the latest Loading, mapped outcome or passed-on error.
     */
    val uiState: StateFlow<Result<UpdateResult>?> =
        _updateShortcutQuickReplies.filter { it.first == VisibilityAction.UpdateProductVisibility }
            .map { it.second }
            .stateIn(scope = viewModelScope, SharingStarted.Eagerly, null)

    fun toggleProductVisibility() {
        // Throws IllegalArgumentException unless exactly one product is selected, before any
        // coroutine is launched.
        requireNotNull(selectedProducts.singleOrNull())
        viewModelScope.launch {
            // Loading is published before the suspending call so the screen can show progress
            // while it waits.
            _updateShortcutQuickReplies.emit(VisibilityAction.UpdateProductVisibility to Result.Loading)
            val result =
                updateProductVisibilityUseCase.updateProductVisibility(productId = selectedProducts.single().id)
            _updateShortcutQuickReplies.emit(
                VisibilityAction.UpdateProductVisibility to result.toErrorResult(),
            )
        }
    }

    fun updateMultiProductVisibility(visibility: Boolean) {
        viewModelScope.launch {
            // An empty selection is reported as the no-selection case inside a success, without
            // emitting Loading or calling the use case.
            if (selectedProducts.isEmpty()) {
                _updateShortcutQuickReplies.emit(
                    VisibilityAction.UpdateProductVisibility to Result.Success(
                        UpdateResult.ErrorNoSelectedProduct,
                    ),
                )
                return@launch
            }
            _updateShortcutQuickReplies.emit(VisibilityAction.UpdateProductVisibility to Result.Loading)
            // All selected ids go in a single call with the same target visibility.
            val result = updateProductVisibilityUseCase.updateProductsVisibility(
                productIds = selectedProducts.map { it.id },
                visible = visibility,
            )
            _updateShortcutQuickReplies.emit(
                VisibilityAction.UpdateProductVisibility to result.toErrorResult(),
            )
        }
    }
}

/**
 * Maps a unit result to the screen's outcome: success becomes UpdateResult.Success, three API
 * error codes become specific error cases wrapped in success, and any other error is passed on
 * unchanged.
 */
private fun Result<Unit>.toErrorResult(): Result<ProductBulkEditViewModel.UpdateResult> = when (this) {
    is Result.Error -> when (val exception = throwable) {
        is CodedApiErrorException -> when (exception.resolveErrorType()) {
            // For example, an exception resolving to CODE_1913 reaches uiState as
            // Result.Success(ErrorProhibitedProductNotAllowedForEditing).
            ErrorCode.CODE_1913 ->
                Result.Success(ProductBulkEditViewModel.UpdateResult.ErrorProhibitedProductNotAllowedForEditing)

            ErrorCode.CODE_1955 ->
                Result.Success(ProductBulkEditViewModel.UpdateResult.ErrorOverdueProductNotAllowedToBeVisible)

            ErrorCode.CODE_1947 ->
                Result.Success(ProductBulkEditViewModel.UpdateResult.UntrustedShopCannotModifyPreorderProduct)

            else -> Result.Error(exception)
        }

        else -> Result.Error(exception)
    }

    Result.Loading -> TODO()

    is Result.Success -> map { ProductBulkEditViewModel.UpdateResult.Success }
}
