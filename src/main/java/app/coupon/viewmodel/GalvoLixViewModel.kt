package app.coupon.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.map
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.form.SellerCouponFormValidationException
import coupon.editor.GalvoLixState
import coupon.editor.requireForm
import coupon.editor.toCouponInput
import app.coupon2.CreateSellerCouponUseCase
import app.coupon2.GetCouponUseCase
import app.coupon2.UpdateSellerCouponUseCase
import network.GetNetworkStatusUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * [ViewModel] for the coupon editor.
 */
class GalvoLixViewModel(
    getCouponUseCase: GetCouponUseCase,
    getNetworkStatusUseCase: GetNetworkStatusUseCase,

    private val createSellerCouponUseCase: CreateSellerCouponUseCase,
    private val updateSellerCouponUseCase: UpdateSellerCouponUseCase,
    val channelId: String,
    discountTarget: Coupon.DiscountTarget,
    private val couponId: String? = null,
    duplicationMode: Boolean = false,
) : ViewModel() {

    /**
     * Current network connectivity status.
     */
    val networkStatus: SharedFlow<NetworkStatus> = getNetworkStatusUseCase()

    /**
     * Current [Coupon] being edited.
     */
    private val coupon: StateFlow<Result<Coupon>> = flow {
        // Report a loading state while data is being fetched or created.
        emit(Result.Loading)

        // Coupon identifier was not provided due to a new coupon being created.
        if (couponId == null) {
            // A new coupon is built locally from the discount target's defaults, so nothing is
            // fetched and the flow emits Loading, then exactly one Success.
            val coupon = when (discountTarget) {
                Coupon.DiscountTarget.Shipping -> Coupon.shippingCouponDefault
                Coupon.DiscountTarget.Product -> Coupon.productCouponDefault
            }

            emit(Result.Success(coupon))
        } else {
            // emitAll forwards every result the use case produces, so later reloads or errors
            // reach the editor, not just the first value.
            emitAll(getCouponUseCase(ChannelId(channelId), couponId))
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * [GalvoLixState] which holds the current [Coupon] and a boolean telling whether the editor
     * is in duplication mode.
     */
    val editorCoupon: StateFlow<Result<GalvoLixState>> =
        coupon
            .map { result ->
                result.map { promotion ->
                    GalvoLixState(promotion, duplicationMode)
                }
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * Internal [MutableSharedFlow] tracking saving state.
     */
    private val saveEvents = MutableSharedFlow<Result<Unit>>()

    /**
     * [SharedFlow] indicating the saving state of the current coupon.
     */
    val saveState = saveEvents.asSharedFlow()

    /**
     * Each call starts its own coroutine that emits Loading and then one final result to
     * saveState. saveEvents has no replay, so results emitted while nothing collects are not seen
     * by later collectors.
     */
    fun submit() {
        viewModelScope.launch {
            // Retrieve the current editor state.
            val editorState = editorCoupon.value.requireForm()

            // Clear cart from any previous errors.
            editorState.cart.clear()

            // Report save state as Loading.
            saveEvents.emit(Result.Loading)

            // Convert current editor state to a coupon input.
            val couponInput = editorState.toCouponInput()

            // Determine the current operation being performed by the form.
            // Execute the use case for either creating a coupon or updating an existing one.
            val result = when (editorState.mode) {
                // Duplicate goes through create so the copy becomes a new coupon and the source
                // coupon is left unchanged.
                GalvoLixState.EditingMode.Duplicate, GalvoLixState.EditingMode.Create -> createSellerCouponUseCase(ChannelId(channelId), couponInput)
                GalvoLixState.EditingMode.Edit -> {
                    // Edit mode requires couponId to be non-null; the `!!` throws otherwise.
                    updateSellerCouponUseCase(ChannelId(channelId), couponId!!, couponInput)
                }
            }

            val reportSaveState = when (result) {
                // A finished save is not expected to report a loading state.
                Result.Loading -> {
                    TODO()
                }

                // Report saving state as completed without any errors.
                is Result.Success -> Result.Success(Unit)

                is Result.Error -> {
                    val e = result.throwable
                    // If the exception is a validation exception, we will want to update the editor state with those errors so
                    // validation errors are populated.
                    if (e is SellerCouponFormValidationException) {
                        // Then we should display the field validation error messages.
                        editorState.cart.clear()
                        // The cart was cleared first, so only the errors from this attempt remain
                        // for the form to show.
                        editorState.cart.putAll(e.errors)
                    }
                    // Every failure is passed on with its original throwable, whether or not it
                    // carried field errors.
                    Result.Error(e)
                }
            }
            // Report save state to UI.
            saveEvents.emit(reportSaveState)
        }
    }

}
