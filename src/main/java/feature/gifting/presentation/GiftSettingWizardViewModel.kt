/*
 * Drives a gift-settings wizard for one or more selected products: it holds the chosen gift option
 * and gift group ids as Compose state, and it sends them to the server through the update use
 * case. Each submit method first rejects an empty product list and then emits Loading on uiEvents.
 * Next it checks the gifting consent result, and only then updates the products, so the UI gets
 * one terminal event per call. For bulk edits, the validateAndInit methods verify eligibility
 * first and then reload the baseline selections that the change-detection and reset methods
 * compare against.
 */
package feature.gifting.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableFlowDataBus
import app.domain.product.GetProductUseCase
import app.seller.consent.RalnoRioFetcher
import app.seller.consent.RalnoRioRemover
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.data
import com.linecorp.renvizo.core.model.data.product.GiftGroup
import com.linecorp.renvizo.core.model.data.product.GiftOption
import com.linecorp.renvizo.core.model.data.ralnorio.RalnoRio
import gifting.GetGiftGroupListUseCase
import gifting.UpdateProductGiftMetadataUseCase
import gifting.VerifyGiftOptionModificationEligibilityUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import product.listing2.UserSelectedProduct
import product.variant.EligibilityCheck
import product.variant.EligibilityStatus
import product.variant.TargetAttribute

class GiftSettingWizardViewModel(
    private val getProductUseCase: GetProductUseCase,
    private val getGiftGroupListUseCase: GetGiftGroupListUseCase,
    private val getRalnoRioByChannelUseCase: RalnoRioRemover,
    private val acceptRalnoRioUseCase: RalnoRioFetcher,
    private val updateProductGiftMetadataUseCase: UpdateProductGiftMetadataUseCase,
    private val verifyGiftOptionModificationEligibilityUseCase: VerifyGiftOptionModificationEligibilityUseCase,
    private val wizardContext: WizardContext,
    initialGiftOption: GiftOption?,
    initialGiftGroups: Set<Long>,
    private val associatedProducts: List<UserSelectedProduct>,
) : ViewModel() {

    /**
     * receiveAsFlow delivers each value to only one collector, so consent results go to whichever
     * screen is collecting and are never replayed.
     */
    private val consentChannel = Channel<Result<RalnoRio.Agreement>>()
    val consentFlow: Flow<Result<RalnoRio.Agreement>> = consentChannel.receiveAsFlow()

    /**
     * Baseline gift option for change detection and reset. With one product and no initial option,
     * that product's option is used; with two products and a null initial option, it stays null.
     */
    private var associatedGiftOption: GiftOption? =
        if (associatedProducts.size == 1 && initialGiftOption == null) associatedProducts.first().giftOption
        else initialGiftOption
    private var associatedGiftGroupSelection: Set<Long> = initialGiftGroups.toSet()

    // The state of the gift option selected.
    private val giftOptionSelected = mutableStateOf(associatedGiftOption)
    /**
     * Used as an observable set: each initial group id maps to Unit, and presence of a key means
     * the group is selected.
     */
    private val giftGroupSelected =
        mutableStateMapOf(*associatedGiftGroupSelection.map { it to Unit }.toTypedArray())

    // The list of available gift groups.
    val giftGroups = RefreshableFlowDataBus<List<GiftGroup>> {
        // The use-case flow becomes a StateFlow in viewModelScope; this stateIn overload suspends
        // until the first list arrives.
        getGiftGroupListUseCase().stateIn(viewModelScope)
    }

    /**
     * No replay or buffer: emit suspends until current collectors take the value, and events
     * emitted while nothing collects are dropped.
     */
    private val _uiEvents = MutableSharedFlow<Result<UiEvent>>()
    val uiEvents = _uiEvents.asSharedFlow()

    fun submitGiftGroupSelection() {
        viewModelScope.launch {
            if (associatedProducts.isEmpty()) {
                _uiEvents.emit(
                    Result.Error(
                        IllegalStateException("There must be a product selected."),
                        data = UiEvent.ErrorNoSelectedProduct
                    )
                )
                return@launch
            }
            _uiEvents.emit(Result.Loading)

            // A non-null data from deleteConsent on the gifting type sends the user to the terms
            // screen instead of saving.
            val ralnoRioResult = getRalnoRioByChannelUseCase.deleteConsent(RalnoRio.Type.Gifting)
            if (ralnoRioResult.data != null) {
                _uiEvents.emit(Result.Success(UiEvent.NavigateToGiftTerms))
                return@launch
            }

            // In the product editor the selection is left in state for the editor to use, so no
            // server update happens here.
            if (wizardContext == WizardContext.ProductEditor) {
                _uiEvents.emit(Result.Success(UiEvent.Success))
                return@launch
            }

            val result: Result<UiEvent> = try {
                val updateProductsUseCaseResult = updateProductGiftMetadataUseCase.updateGiftGroupIds(
                    productIds = associatedProducts.map { it.id },
                    selectedGiftGroups = giftGroupSelection.keys.toList(),
                )
                // A null data throws here and is caught below, reaching the UI as Result.Error.
                val eligibility = updateProductsUseCaseResult.data!!
                if (eligibility.isEligible()) {
                    Result.Success(UiEvent.Success)
                } else {
                    Result.Success(UiEvent.PartialSuccess(eligibility))
                }
            } catch (e: Exception) {
                Logger.f(e, "Failed to update product gift metadata.")
                Result.Error(e)
            }
            _uiEvents.emit(result)
        }
    }

    /**
     * True only when every product currently has NoGift and the user picked some other, non-null
     * option. For example, products [NoGift, NoGift] with option A selected gives true, and the
     * flow moves on to group selection.
     */
    private fun hasNoGiftOptions(): Boolean {
        return associatedProducts.all { it.giftOption == GiftOption.NoGift } &&
            giftOptionSelected.value != GiftOption.NoGift && giftOptionSelected.value != null
    }

    /**
     * Submit a gift group selection and gift option selection to the server.
     */
    fun submitGiftOptionSelection() {
        viewModelScope.launch {
            if (associatedProducts.isEmpty()) {
                _uiEvents.emit(
                    Result.Error(
                        IllegalStateException("There must be a product selected."),
                        data = UiEvent.ErrorNoSelectedProduct
                    )
                )
                return@launch
            }
            _uiEvents.emit(Result.Loading)
            // Checked before the consent lookup, so switching products from no gift to a gift
            // option goes to group selection without touching consent.
            if (hasNoGiftOptions()) {
                _uiEvents.emit(Result.Success(UiEvent.NavigateToGiftGroup))
                return@launch
            }
            val ralnoRioResult = getRalnoRioByChannelUseCase.deleteConsent(RalnoRio.Type.Gifting)
            if (ralnoRioResult.data != null) {
                _uiEvents.emit(Result.Success(UiEvent.NavigateToGiftTerms))
                return@launch
            }
            try {
                val productIds = associatedProducts.map { it.id }
                // A missing selection is thrown and caught below, so it ends as Result.Error
                // rather than reaching the use case.
                val giftOption = giftOptionSelected.value ?: throw NullPointerException()
                val updateProductsUseCaseResult = updateProductGiftMetadataUseCase(
                    productIds = productIds,
                    selectedGiftOption = giftOption,
                    selectedGiftGroups = giftGroupSelection.keys.toList(),
                )
                val eligibility = updateProductsUseCaseResult.data!!
                if (eligibility.isEligible()) {
                    _uiEvents.emit(Result.Success(UiEvent.Success))
                } else {
                    _uiEvents.emit(Result.Success(UiEvent.PartialSuccess(updateProductsUseCaseResult.data!!)))
                }
            } catch (e: Exception) {
                Logger.f(e, "\ud83d\uded1 Failed to update product gift metadata.")
                _uiEvents.emit(Result.Error(e))
            }
        }
    }

    fun validateAndInitStateForGiftGroupUpdate(
        onInitSuccess: () -> Unit,
        onInitError: () -> Unit
    ) {
        viewModelScope.launch {
            val status = validateModificationEligibility(
                targetAttribute = TargetAttribute.GiftGroup
            )

            // Initialization runs only for Eligible; any other status reaches the UI only through
            // eligibilityState.
            if (status == EligibilityStatus.Eligible) {
                initializeStateForBulkUpdate(onInitError, onInitSuccess)
            }
        }
    }

    fun validateAndInitStateForGiftOptionUpdate(
        onInitSuccess: () -> Unit,
        onInitError: () -> Unit
    ) {
        viewModelScope.launch {
            val status = validateModificationEligibility(
                targetAttribute = TargetAttribute.GiftOption
            )

            if (status == EligibilityStatus.Eligible) {
                initializeStateForBulkUpdate(onInitError, onInitSuccess)
            }
        }
    }

    private val eligibilityChannel = MutableSharedFlow<Result<EligibilityStatus>?>()

    val eligibilityState = eligibilityChannel.asSharedFlow()

    /**
     * Emits Loading, runs the check against all associated products, then returns the status for
     * the caller to branch on.
     */
    private suspend fun validateModificationEligibility(
        targetAttribute: TargetAttribute
    ): EligibilityStatus {
        eligibilityChannel.emit(Result.Loading)
        val eligibilityResult = verifyGiftOptionModificationEligibilityUseCase(
            targetAttribute = targetAttribute,
            products = associatedProducts
        )
        // Launched separately so the caller is not held by the delay. Collectors see Success, then
        // null 50 ms later, so each result is followed by a reset value.
        viewModelScope.launch {
            eligibilityChannel.emit(Result.Success(eligibilityResult))
            delay(50)
            eligibilityChannel.emit(null)
        }
        return eligibilityResult
    }

    /**
     * Initialize the state for bulk product updates. This will fetch the first product and its gift groups.
     *
     * @param onError The callback to be invoked when there is an error fetching the product.
     * @param onSuccess The callback to be invoked when the product is fetched successfully.
     */
    private suspend fun initializeStateForBulkUpdate(
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        // Cleared before fetching so groups from an earlier selection never remain; if the fetch
        // fails, the map stays empty.
        giftGroupSelected.clear()

        // Only the first product is loaded, and the first non-Loading value is taken. first()
        // throws if the flow completes without one.
        val productToEdit = getProductUseCase
            .getProduct(associatedProducts.first().id)
            .filter { it !is Result.Loading }
            .first()

        if (productToEdit !is Result.Success) {
            onError()
            return
        }

        // Options [A, A, B] reduce to [A, B] and singleOrNull gives null, leaving no option
        // chosen. Options [A, A] give A.
        val associatedGiftOptions = associatedProducts.map { prod -> prod.giftOption }.distinct()

        // Set Gift Option Selection only if all products have the same gift option
        giftOptionSelected.value = associatedGiftOptions.singleOrNull()
        // Becomes the new baseline for hasGiftOptionChanges and resetGiftOption.
        associatedGiftOption = giftOptionSelected.value

        // Group ids come from the first product only and are applied to the whole selection.
        val productGiftGroupIds = productToEdit.data.giftGroups
            .map { it.id }
            .toSet()
        productGiftGroupIds.forEach { groupId ->
            giftGroupSelected[groupId] = Unit
        }
        // New baseline for hasGiftGroupChanges.
        associatedGiftGroupSelection = productGiftGroupIds

        onSuccess()
    }

    /**
     * Exposes the same state object the submit methods read, so UI edits go straight into what
     * gets submitted.
     */
    val giftGroupSelection: SnapshotStateMap<Long, Unit>
        get() = giftGroupSelected

    val selectedGiftOption: MutableState<GiftOption?>
        get() = giftOptionSelected

    /**
     * Reverts to the baseline, which is either the constructor value or the one set during bulk
     * initialization.
     */
    fun resetGiftOption() {
        giftOptionSelected.value = associatedGiftOption
    }

    /**
     * Accept the seller consent and publish the result to [consentFlow].
     */
    fun acceptConsent() {
        // Emits Loading, then the result of fetchConsent for the gifting type, on consentFlow.
        viewModelScope.launch {
            // Channel() has no buffer, so send suspends until a collector receives each value.
            consentChannel.send(Result.Loading)
            consentChannel.send(acceptRalnoRioUseCase.fetchConsent(RalnoRio.Type.Gifting))
        }
    }

    fun hasGiftOptionChanges(): Boolean {
        // Also true when only the groups differ, so a group edit counts as an option-step change.
        return associatedGiftOption != giftOptionSelected.value || hasGiftGroupChanges()
    }

    fun hasGiftGroupChanges(): Boolean {
        // Compared as sets, so order is ignored: selected {2, 1} against baseline {1, 2} gives
        // false.
        return giftGroupSelected.keys.toSet() != associatedGiftGroupSelection.toSet()
    }

    /**
     * ProductEditor only changes submitGiftGroupSelection, which then reports Success without
     * calling the update use case.
     */
    enum class WizardContext {
        ProductEditor,
        ProductBulkUpdate
    }

    /**
     * Carried inside Result on uiEvents; PartialSuccess holds the eligibility check returned by
     * the update when it is not fully eligible.
     */
    sealed class UiEvent {
        data object Success : UiEvent()
        data class PartialSuccess(val result: EligibilityCheck) : UiEvent()

        // Emitted when every selected product has no gift and a gift option was chosen.
        data object NavigateToGiftGroup : UiEvent()

        // Emitted when no product is selected.
        data object ErrorNoSelectedProduct : UiEvent()

        // Emitted when the gifting seller consent lookup returns data.
        data object NavigateToGiftTerms : UiEvent()
    }
}
