/*
 * Drives a seller verification screen by building its form state from shop onboarding data and the
 * shop's friend status, then running the phone OTP flow and a final submit. formState is started
 * eagerly and combines two lazily started sources, so both lookups begin as soon as the view model
 * exists. requestOtp stores a reference code in the form state that verifyOtp later sends back, so
 * a successful request must come before verification. Each action publishes Loading and then its
 * Result to a nullable state flow where null means idle, and the matching reset method sets it
 * back to null.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import app.form2.SellerVerificationForm
import app.mapping.mapOtpChannels
import app.mypayment.onboarding.GetFriendWithMyShopStatusUseCase
import app.mypayment.onboarding.MakeFriendWithMyShopUseCase
import app.mypayment.onboarding.MarkOtpTutorialStepCompletedUseCase
import gq.ShopOnboardingInfo
import friend.isBlocked
import gq.adminPhoneNumber
import gq.hasFirstOrder
import gq.hasOnlyOtpRevampStepLeft
import app.ui.state.CountdownTimerState
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.exceptionOrNull
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isFailure
import com.linecorp.renvizo.core.common.result.isLoading
import com.linecorp.renvizo.core.common.result.isSuccess
import app.auth.otp.RequestOtpData
import com.linecorp.renvizo.core.model.selradex.SelraDexException
import app.auth.otp.VerifyOtpData
import formstate.SellerVerificationFormState
import formstate.requireFormState
import friend.FriendWithMyShopStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import otp.OtpRequestUseCase
import otp.OtpVerifyUseCase
import onboarding2.MarkSellerVerificationScreenAppearanceUseCase
import shop.onboarding.GetShopOnboardingInfoUseCase

/**
 * All launched work runs in viewModelScope and is cancelled when the view model is cleared.
 */
internal class SellerVerificationViewModel(
    private val getShopOnboardingInfoUseCase: GetShopOnboardingInfoUseCase,
    private val getFriendWithMyShopStatusUseCase: GetFriendWithMyShopStatusUseCase,
    private val requestOtpUseCase: OtpRequestUseCase,
    private val verifyOtpUseCase: OtpVerifyUseCase,
    private val makeFriendWithMyShopUseCase: MakeFriendWithMyShopUseCase,
    private val markOtpTutorialStepCompletedUseCase: MarkOtpTutorialStepCompletedUseCase,
    private val markSellerVerificationScreenAppearanceUseCase: MarkSellerVerificationScreenAppearanceUseCase
) : ViewModel() {

    /**
     * Seeded with Loading; the lambda is what the data bus runs to load the onboarding info,
     * passing null to the use case.
     */
    private val shopOnboardingInfo =
        RefreshableStateFlowDataBus<ShopOnboardingInfo>(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = Result.Loading
        ) {
            getShopOnboardingInfoUseCase(null)
        }

    /**
     * Emits Loading, then the single result of the status lookup; nothing in this class runs it
     * again.
     */
    private val friendWithMyShopStatus = flow<Result<FriendWithMyShopStatus>> {
        emit(Result.Loading)
        emit(getFriendWithMyShopStatusUseCase())
    }.stateIn(viewModelScope, SharingStarted.Lazily, Result.Loading)

    /**
     * Restarted by every requestOtp call; its states also drive resendCount.
     */
    val resendTimer = CountdownTimerState(viewModelScope)

    val formState: StateFlow<Result<SellerVerificationFormState>> =
        shopOnboardingInfo.combine(friendWithMyShopStatus) { result1, result2 ->
            if (result1.isLoading || result2.isLoading) {
                Result.Loading
            } else {
                // Only a shop that is already a friend and not blocked counts as befriended
                val isFriendWithMyShop =
                    result2.getOrNull()?.isAlreadyBeenFriend == true && result2.getOrNull()?.isBlocked == false
                // For example, if the friend status lookup failed, getOrNull gives null,
                // isFriendWithMyShop is false and canAddMyShopOA becomes true; any non-blank admin
                // phone number counts as already verified.
                Result.Success(
                    SellerVerificationFormState(
                        initial = SellerVerificationForm.default.copy(
                            mobileNumber = result1.adminPhoneNumber,
                            mobileNumberVerified = result1.adminPhoneNumber.isNotBlank(),
                            canAddMyShopOA = !isFriendWithMyShop,
                            hasFirstOrder = result1.hasFirstOrder,
                            hasOnlyOtpStepLeft = result1.hasOnlyOtpRevampStepLeft
                        )
                    )
                )
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    /**
     * Field errors from failed OTP request and verify calls are merged in here through putAll.
     */
    val errors: ErrorMap = ErrorMap()

    private val mutableRequestOtpResult = MutableStateFlow<Result<RequestOtpData>?>(null)
    val requestOtpResult = mutableRequestOtpResult.asStateFlow()

    private val mutableVerifyOtpResult = MutableStateFlow<Result<VerifyOtpData>?>(null)
    val verifyOtpResult = mutableVerifyOtpResult.asStateFlow()

    private val mutableMakeFriendWithMyShopResult = MutableStateFlow<Result<Boolean>?>(null)

    private val mutableSubmitResult = MutableStateFlow<Result<Boolean>?>(null)
    val submitResult = mutableSubmitResult.asStateFlow()


    fun resetVerifyOtpResult() {
        mutableVerifyOtpResult.value = null
    }

    /**
     * Publishes Loading, then the result of marking the OTP tutorial step completed.
     */
    fun submit() {
        viewModelScope.launch {
            mutableSubmitResult.value = Result.Loading
            val result = markOtpTutorialStepCompletedUseCase()
            mutableSubmitResult.value = result
        }
    }

    /**
     * Reads the mobile number from sellerSelection, while requestOtp reads it from price.
     */
    fun verifyOtp() {
        viewModelScope.launch {
            mutableVerifyOtpResult.value = Result.Loading
            val formState = formState.requireFormState
            val mobileNumber = formState.sellerSelection.mobileNumber.trim()
            // The refCode is the title that a successful requestOtp stored in this same form
            // state.
            val result = verifyOtpUseCase(mobileNumber = mobileNumber.toString(), refCode = formState.title)
            if (result.isSuccess) {
                // Only the success flag is copied, so a Success whose data reports false leaves
                // the form unverified and adds no errors.
                formState.verified = (result as Result.Success<VerifyOtpData>).data.success
            } else if (result.isFailure) {
                val exception = result.exceptionOrNull
                // Only a SelraDexException yields field errors; any other failure adds none but
                // is still published below.
                val errors = if (exception is SelraDexException) {
                    exception.causes.mapOtpChannels()
                } else {
                    emptyMap()
                }
                this@SellerVerificationViewModel.errors.putAll(errors)
            }
            // Published after the errors are merged, so observers reacting to a failure already
            // see its field errors.
            mutableVerifyOtpResult.value = result

        }
    }

    /**
     * No Loading value is set before this call, unlike the other actions.
     */
    fun makeFriendWithMyShop() {
        viewModelScope.launch {
            val result = makeFriendWithMyShopUseCase()
            mutableMakeFriendWithMyShopResult.value = result
        }
    }

    /**
     * The value returned by the appearance-marking use case is discarded.
     */
    fun markSellerVerificationScreenAppearance() {
        viewModelScope.launch {
            markSellerVerificationScreenAppearanceUseCase()
        }
    }

    fun requestOtp() {
        viewModelScope.launch {
            mutableRequestOtpResult.value = Result.Loading
            val formState = formState.requireFormState
            val mobileNumber = formState.price.mobileNumber.trim()
            val result = requestOtpUseCase(mobileNumber = mobileNumber.toString())
            // The countdown restarts once the request returns, whether it succeeded or failed,
            // using the form's otpTimeout.
            resendTimer.start(SellerVerificationForm.otpTimeout)
            if (result.isSuccess) {
                // This reference code is what verifyOtp later passes as refCode.
                formState.title = (result as Result.Success<RequestOtpData>).data.refCode
            } else if (result.isFailure) {
                val exception = result.exceptionOrNull
                val errors = if (exception is SelraDexException) {
                    exception.causes.mapOtpChannels()
                } else {
                    emptyMap()
                }
                // Same mapping as verifyOtp: only SelraDexException causes become field errors.
                this@SellerVerificationViewModel.errors.putAll(errors)
            }
            mutableRequestOtpResult.value = result
        }
    }

    fun resetRequestOtpResult() {
        mutableRequestOtpResult.value = null
    }

    /**
     * Counts each Running state the resend timer emits.
     */
    private val mutableResendCount = MutableStateFlow(0)
    val resendCount = mutableResendCount.asStateFlow()

    /**
     * This block sits after mutableResendCount because property initializers and init blocks run
     * in source order; placed earlier, the collector could reach the counter before it is
     * assigned.
     */
    init {
        viewModelScope.launch {
            resendTimer.stateFlow.collect {
                if (it == CountdownTimerState.CountdownState.Running) {
                    mutableResendCount.update { u -> u + 1 }
                }
            }
        }
    }

    /**
     * Sets submitResult back to null, its idle value.
     */
    fun resetSubmitResult() {
        mutableSubmitResult.value = null
    }
}
