/*
 * Pulls the individual state from the verification view model and packs five positional Koin
 * parameters: the channel id, person info built from the personal fields, the general info errors,
 * the general info restriction and the banner message.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import com.linecorp.renvizo.core.model.account.ChannelId
import app.mypayment.form.toIndividualPersonInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.individualStateOf

// Builds the parameters for the general info editor's view model.
internal class PaymentDetailsState(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val individualState = individualStateOf(viewModel)
        // Order must match the editor view model's constructor; SharedFormState and
        // AlternateFormState pass null in the last slot, where this one passes the banner message.
        return parametersOf(
            ChannelId(viewModel.channelId),
            toIndividualPersonInfo(individualState.personalFields),
            individualState.draftFields.generalInfoErrors,
            individualState.updateResult.restriction.generalInfo,
            individualState.updateResult.bannerMessage,
        )
    }
}
