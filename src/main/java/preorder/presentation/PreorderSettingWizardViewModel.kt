/*
 * Holds the editable preorder settings for a fixed list of selected products as Compose state, and
 * drives a check, load and submit flow over them. validateAndInitStateForPreorderOptionUpdate
 * first runs the eligibility check and publishes its result on eligibilityResults. Only when the
 * result is Eligible does it load the first product's stored preorder values into the state and
 * call back. submit checks the state locally, may stop at a disclaimer, and otherwise sends one
 * bulk update, mapping each result or error to a SubmitOutcome on submitResults. The private saved
 * values are the baseline that hasUnsavedChanges compares the editable state against.
 */
package preorder.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorException
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import com.linecorp.renvizo.core.model.data.product.form.ProductPreorderBulkEditFieldValidationException
import com.linecorp.renvizo.core.model.data.product.form.ProductFormField
import product.variant.PreconditionCheckResult
import product.variant.ProductPreorderInfo
import model.PreorderUpdateResult
import product.listing2.UserSelectedProduct
import domain.preorder.UpdatePreorderForMultiProductsUseCase
import domain.preorder.ValidatePreorderOptionModificationEligibilityUseCase
import app.domain.product.GetProductUseCase
import org.threeten.bp.ZonedDateTime
import error.Error
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel that encapsulates preorder configuration logic for multiple products.
 *
 * It manages:
 *
 * - Current preorder configuration state
 * - Eligibility verification via [ValidatePreorderOptionModificationEligibilityUseCase]
 * - Bulk updates via [UpdatePreorderForMultiProductsUseCase]
 */
class PreorderSettingWizardViewModel(
    private val getProductUseCase: GetProductUseCase,
    private val validateEligibilityUseCase: ValidatePreorderOptionModificationEligibilityUseCase,
    private val updateMultiProductsUseCase: UpdatePreorderForMultiProductsUseCase,
    private val associatedProducts: List<UserSelectedProduct>,
) : ViewModel() {

    companion object {
        /**
         * The fallback option, used when there is no usable product option, when the first product
         * has NoPreorder, or when loading fails.
         */
        private val DEFAULT_PREORDER_OPTION: PreorderOption = PreorderOption.EnabledByPeriod
    }

    /**
     * Baseline due date; it is set only by a successful load and stays null until then.
     */
    private var savedSettings: ZonedDateTime? = null
    /**
     * Baseline period, parsed from the loaded text; it stays null when that text is not an
     * integer.
     */
    private var savedQuantity: Int? = null

    /**
     * Starts from the first product's option, so a null or NoPreorder option both fall back to
     * EnabledByPeriod.
     */
    private var currentPreorderOption: PreorderOption = associatedProducts.firstOrNull()?.preorderOption
        ?.takeUnless { it == PreorderOption.NoPreorder }
        ?: DEFAULT_PREORDER_OPTION

    // Preorder configuration state
    val preorderOptionState: MutableState<PreorderOption> = mutableStateOf(currentPreorderOption)
    /**
     * At construction savedSettings is still null, so the date starts empty.
     */
    val dateRangeState: MutableState<ZonedDateTime?> = mutableStateOf<ZonedDateTime?>(savedSettings)
    /**
     * Starts as empty text, because savedQuantity is null at construction.
     */
    val stockTextState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(savedQuantity?.toString() ?: ""))

    // Eligibility validation state
    private val eligibilityChannel =
        MutableSharedFlow<Result<PreconditionCheckResult>?>()
    /**
     * Carries an eligibility result followed shortly by null. The flow has no replay, so only
     * collectors active at the moment of emission see a value.
     */
    val eligibilityResults: SharedFlow<Result<PreconditionCheckResult>?> =
        eligibilityChannel.asSharedFlow()

    // Outcome emitted after the final confirm.
    sealed class SubmitOutcome {
        // Emitted when the bulk update succeeds for only some products, carrying the update result
        // for the UI.
        data class PartialSuccess(val result: PreorderUpdateResult) : SubmitOutcome()
        data object Success : SubmitOutcome()
        // Mapped from the API error code CODE_1947 in submit.
        data object ErrorNoTrustedShopBadge : SubmitOutcome()
        // Mapped from the API error code CODE_1913 in submit.
        data object ErrorProhibitedProductNotAllowedForEditing : SubmitOutcome()
        data object ValidationError : SubmitOutcome()
        // Emitted when local checks pass but submit was called without
        // cameFromExistingPreorderSettings; no update is sent in that case.
        data object PreorderEditDisclaimer : SubmitOutcome()
        /**
         * Emitted when there are no associated products to update.
         */
        data object ErrorNoSelectedProduct : SubmitOutcome()
    }

    private val submitResultChannel =
        MutableSharedFlow<Result<SubmitOutcome>>()
    /**
     * Each submit with products emits Loading first and then exactly one outcome or error. With no
     * products it emits only ErrorNoSelectedProduct.
     */
    val submitResults: SharedFlow<Result<SubmitOutcome>> =
        submitResultChannel.asSharedFlow()

    // Per-field validation errors raised at final confirm time
    val validationErrors =
        SnapshotStateMap<ProductFormField.TopLevel.Preorder, List<Error>>()

    /**
     * Stock text is compared as a parsed number. If the saved value is 5, text "05" counts as
     * unchanged, while "abc" parses to null and counts as changed. Before any load, the empty text
     * and the null baseline compare as equal.
     */
    fun hasUnsavedChanges(): Boolean {
        return currentPreorderOption != preorderOptionState.value ||
                savedSettings != dateRangeState.value ||
                savedQuantity != stockTextState.value.text.toIntOrNull()
    }

    val associatedProductCount: Int get() = associatedProducts.size

    private suspend fun initializeStateForBulkUpdate() {
        // With no products the state is reset to defaults, but savedSettings and savedQuantity are
        // left as they were.
        val pid = associatedProducts.firstOrNull()?.id ?: run {
            currentPreorderOption = DEFAULT_PREORDER_OPTION
            preorderOptionState.value = currentPreorderOption
            dateRangeState.value = null
            stockTextState.value = TextFieldValue()
            return
        }
        // Suspends until the product flow yields a non-Loading result. Flow.first throws if the
        // flow completes without one.
        val result = getProductUseCase.getProduct(productId = pid).first { it !is Result.Loading }
        when (result) {
            is Result.Success -> {
                // The option comes from the first non-null option among the selected products, not
                // from the loaded product. NoPreorder still falls back to the default.
                preorderOptionState.value =
                    associatedProducts.map { it.preorderOption }
                        .filterNotNull()
                        .firstOrNull()
                        ?.let { it.takeUnless { it == PreorderOption.NoPreorder } }
                        ?: DEFAULT_PREORDER_OPTION
                // Aligns the baseline with the displayed option so that loading alone does not
                // count as an unsaved change.
                currentPreorderOption = preorderOptionState.value
                val preorder = result.data.preorder
                dateRangeState.value = preorder.dueDate
                savedSettings = dateRangeState.value
                // A null period becomes empty text. A period of 7 becomes "7", with the cursor
                // placed at index 1, the end of the text.
                val raw = "${preorder.period ?: ""}"
                stockTextState.value = TextFieldValue(raw, TextRange(raw.length))
                savedQuantity = stockTextState.value.text.toIntOrNull()
            }

            is Result.Error -> {
                // On a failed load the fields reset to defaults, but the saved date and quantity
                // baselines are not changed.
                currentPreorderOption = DEFAULT_PREORDER_OPTION
                preorderOptionState.value = currentPreorderOption
                stockTextState.value = TextFieldValue()
                dateRangeState.value = null
            }

            // Cannot be reached, because first() above skips Loading results.
            Result.Loading -> {
            }
        }
    }

    fun validateAndInitStateForPreorderOptionUpdate(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the check and the state load are cancelled along with the
            // view model.
            val result = validateEligibilityUseCase.validate()
            eligibilityChannel.emit(result)
            // Clear the emitted result shortly after emitting it
            delay(10)
            eligibilityChannel.emit(null)
            // Any result other than Eligible, including an error, ends the flow after the two
            // emissions. onSuccess runs only after the state has been loaded.
            if (result.dataOrNull() == PreconditionCheckResult.Eligible) {
                initializeStateForBulkUpdate()
                onSuccess()
            }
        }
    }

    fun submit(cameFromExistingPreorderSettings: Boolean = false) {
        viewModelScope.launch {
            if (associatedProducts.isEmpty()) {
                submitResultChannel.emit(Result.Success(SubmitOutcome.ErrorNoSelectedProduct))
                return@launch
            }
            // A local validation failure emits ValidationError on submitResults; the errors appear
            // in validationErrors.
            submitResultChannel.emit(Result.Loading)
            // Non-numeric stock text gives a null period, which is passed on to validation and the
            // update.
            val info = ProductPreorderInfo(
                preorderOption = preorderOptionState.value,
                period = stockTextState.value.text.toIntOrNull(),
                dueDate = dateRangeState.value,
            )

            // Local validation first
            validationErrors.clear()
            // validate yields a field paired with its errors, or null when there is nothing to
            // report.
            val validation = info.validate()
            if (validation != null && validation.second.isNotEmpty()) {
                val (field, errors) = validation
                // Earlier errors were cleared above, so only this field's errors are shown.
                validationErrors[field as ProductFormField.TopLevel.Preorder] = errors
                submitResultChannel.emit(Result.Success(SubmitOutcome.ValidationError))
                return@launch
            }
            // Without the flag, show the preorder edit disclaimer instead of updating
            if (!cameFromExistingPreorderSettings) {
                submitResultChannel.emit(Result.Success(SubmitOutcome.PreorderEditDisclaimer))
                return@launch
            }
            // Sends every selected product id in one call, with the same preorder info for each.
            val result = updateMultiProductsUseCase(
                productIds = associatedProducts.map { it.id },
                preorderInfo = info
            )
            when (result) {
                is Result.Error -> {
                    val throwable = result.throwable
                    when (throwable) {
                        is CodedApiErrorException -> {
                            // Codes other than the two handled below fall through to the generic
                            // error path after this when block.
                            when (throwable.resolveErrorType()) {
                                ErrorCode.CODE_1947 -> {
                                    submitResultChannel.emit(Result.Success(SubmitOutcome.ErrorNoTrustedShopBadge))
                                    return@launch
                                }

                                ErrorCode.CODE_1913 -> {
                                    submitResultChannel.emit(Result.Success(SubmitOutcome.ErrorProhibitedProductNotAllowedForEditing))
                                    return@launch
                                }

                                else -> {}
                            }
                        }

                        is ProductPreorderBulkEditFieldValidationException -> {
                            // Server-side field errors replace the entries for all three preorder
                            // fields at once.
                            validationErrors[ProductFormField.TopLevel.Preorder.Option] =
                                throwable.optionErrors
                            validationErrors[ProductFormField.TopLevel.Preorder.Period] =
                                throwable.duePeriodErrors
                            validationErrors[ProductFormField.TopLevel.Preorder.DueDate] =
                                throwable.dueDateErrors
                            submitResultChannel.emit(Result.Success(SubmitOutcome.ValidationError))
                            return@launch
                        }

                        else -> {
                        }
                    }
                    // Reached for unmapped API codes and for any other throwable, which is logged
                    // and passed through as Result.Error.
                    Timber.e(throwable, "🛑 Failed to update product preorder metadata.")
                    submitResultChannel.emit(Result.Error(throwable))
                    return@launch
                }

                Result.Loading -> {
                    TODO("Unsupported Result.Loading")
                }

                is Result.Success -> {
                    val data = result.data
                    // A full success emits Success; otherwise the update result is passed on as
                    // PartialSuccess.
                    val outcome = if (data.isFullSuccess) SubmitOutcome.Success
                    else SubmitOutcome.PartialSuccess(data)
                    submitResultChannel.emit(Result.Success(outcome))
                    return@launch
                }
            }
        }
    }


}
