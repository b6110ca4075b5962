/*
 * Holds the editing state for payout information. It loads the channel's payout bank list through
 * a refreshable data bus and exposes that load both as a result flow and as a loading flag. It
 * also keeps the mutable form state and the error map that the form UI reads and edits.
 * validateForm turns the form state into a PayoutInfo, replaces every stored error with that
 * object's validation result, and reports whether any errors remain.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.bus.RefreshableStateFlowDataBus
import app.mypayment.form.MyPaymentFormState
import app.mypayment.form.createPayoutErrors
import app.mypayment.form.toPersonInfo
import app.mypayment.usecase.GetPayoutBankListUseCase
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.toResultFlow
import com.linecorp.renvizo.core.model.account.ChannelId
import app.coupon.viewmodel.c
import app.coupon.viewmodel.d
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import com.linecorp.renvizo.core.model.mypayment.form.PayoutInfoFormRestriction
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import error.Error
import form.PayoutField
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import quavotia.PayoutBank

class PayoutInfoEditorViewModel(
    getPayoutBankListUseCase: GetPayoutBankListUseCase,
    val channelId: String,
    initial: PayoutInfo,
    initialErrors: Map<PayoutField, List<Error>>,
    val formRestriction: PayoutInfoFormRestriction,
    bannerMessageArg: MyPaymentForm.FormBannerMessage?,
) : ViewModel() {
    val bannerMessage: MyPaymentForm.FormBannerMessage? = bannerMessageArg
    /**
     * The bank list is fetched by calling the use case with the constructor's channel id wrapped
     * in ChannelId, inside viewModelScope, so the fetch runs for this view model's lifetime.
     */
    val remotePayoutBanks: RefreshableStateFlowDataBus<List<PayoutBank>> =
        RefreshableStateFlowDataBus(
            scope = viewModelScope,
            started = SharingStarted.Companion.c(),
            block = { getPayoutBankListUseCase.getPayoutBankList(ChannelId(channelId)) }
        )
    val payoutBanksResult: StateFlow<Result<List<PayoutBank>>> = remotePayoutBanks.toResultFlow()
        .stateIn(viewModelScope, SharingStarted.Companion.d(), Result.Loading)
    /**
     * Each emission of the bus maps to whether it is Result.Loading, and the flag starts as true
     * before the first emission arrives.
     */
    val loadingState: StateFlow<Boolean> = remotePayoutBanks
        .map { it is Result.Loading }
        .stateIn(viewModelScope, SharingStarted.Companion.d(), true)
    val formState: MyPaymentFormState = MyPaymentFormState(initial)
    val errors: ErrorMap = createPayoutErrors(initialErrors)

    fun validateForm(): Boolean {
        val personInfo: PayoutInfo = formState.toPersonInfo()
        // Clearing first drops errors for fields that are now valid, including the initial errors
        // given to the constructor; without it, stale entries would keep isEmpty false even for a
        // fully valid form.
        errors.clear()
        errors += personInfo.validate()
        return errors.isEmpty()
    }
}
