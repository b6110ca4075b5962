/*
 * Builds the Koin parameters for the mailing-address editor from the current juristic state. It
 * reads mailingAddress and the tax-invoice errors and restriction, and it looks the state up again
 * on each invoke.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import app.mypayment.form.toAddressInfo
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf
import com.linecorp.renvizo.core.model.account.ChannelId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ListRouteArgs(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val juristicState = juristicStateOf(viewModel)
        // The order is positional and matches FieldRouteArgs. The fifth value is null here, which
        // keeps the parameter count at five like the other address route.
        return parametersOf(
            ChannelId(viewModel.channelId),
            juristicState.mailingAddress.toAddressInfo(),
            juristicState.formData.taxInvoiceAddressErrors,
            juristicState.serverForm.restriction.taxInvoiceAddress,
            null,
        )
    }
}
