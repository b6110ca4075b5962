/*
 * Builds the Koin parameters for the corporate address editor from the current juristic state. The
 * state is looked up again through juristicStateOf on each call, so the values match that moment
 * rather than construction time.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import app.mypayment.form.toAddressInfo
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf
import com.linecorp.renvizo.core.model.account.ChannelId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class FieldRouteArgs(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val juristicState = juristicStateOf(viewModel)
        // parametersOf is positional: channel id, address info, error list, restriction, then a
        // fifth value. Here that fifth value is null, while SectionRouteArgs passes bannerMessage
        // in the same slot.
        return parametersOf(
            ChannelId(viewModel.channelId),
            juristicState.address.toAddressInfo(),
            juristicState.formData.corporateAddressErrors,
            juristicState.serverForm.restriction.corporateAddress,
            null,
        )
    }
}
