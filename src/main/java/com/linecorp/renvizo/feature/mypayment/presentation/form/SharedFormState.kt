/*
 * Reads the individual state and packs five positional Koin parameters: the channel id, address
 * info from the main address slots, the address errors, the address restriction and a trailing
 * null.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import com.linecorp.renvizo.core.model.account.ChannelId
import app.mypayment.form.toAddressInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.individualStateOf

// Builds the parameters for the address editor's view model.
internal class SharedFormState(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val individualState = individualStateOf(viewModel)
        // These are the same slots and errors that ClearAndApplyAction writes and clears, so a
        // saved edit reappears the next time the editor opens.
        return parametersOf(
            ChannelId(viewModel.channelId),
            toAddressInfo(individualState.addressSlots),
            individualState.draftFields.addressErrors,
            individualState.updateResult.restriction.address,
            null,
        )
    }
}
