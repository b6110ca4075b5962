/*
 * Reads the individual state from the verification view model and packs five Koin parameters: the
 * channel id, address info built from the guardian slots, the shop address errors and the shop
 * address restriction.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import com.linecorp.renvizo.core.model.account.ChannelId
import app.mypayment.form.toAddressInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.individualStateOf

// Builds the parameters for the alternate address editor's view model.
internal class AlternateFormState(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val individualState = individualStateOf(viewModel)
        // Parameters are positional, so the order must match what the editor's view model expects;
        // the trailing null fills the slot where PaymentDetailsState passes a banner message.
        return parametersOf(
            ChannelId(viewModel.channelId),
            toAddressInfo(individualState.guardianSlots),
            individualState.draftFields.shopAddressErrors,
            individualState.updateResult.restriction.shopAddress,
            null,
        )
    }
}
