/*
 * Packs five positional Koin parameters for the payout editor from the held form state rather than
 * the individual state: the channel id, person info built from formData, the error map, the payout
 * restriction and the banner message.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import com.linecorp.renvizo.core.model.account.ChannelId
import app.mypayment.form.toPersonInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.ui.state.ErrorMap
import app.mypayment.verification2.VerificationFormState2

// Builds the parameters for the payout editor's view model.
internal class VerificationFormState(
    private val viewModel: MyPaymentVerificationViewModel,
    private val formState: VerificationFormState2,
    private val errorMap: ErrorMap,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        // Order must match the payout editor view model's constructor, because these parameters
        // are resolved by position.
        return parametersOf(
            ChannelId(viewModel.channelId),
            toPersonInfo(formState.formData),
            errorMap,
            formState.details.restriction.payoutInfo,
            formState.details.bannerMessage,
        )
    }
}
