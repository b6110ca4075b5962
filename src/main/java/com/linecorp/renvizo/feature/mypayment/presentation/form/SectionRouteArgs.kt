/*
 * Builds the Koin parameters for the corporate info editor from the current juristic state. It
 * re-reads the state on each invoke.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import app.mypayment.form.toJuristicRegistrationInfo
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf
import com.linecorp.renvizo.core.model.account.ChannelId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class SectionRouteArgs(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val juristicState = juristicStateOf(viewModel)
        // The slots follow the same order as the address routes, but the fifth slot carries
        // serverForm.bannerMessage instead of null. The receiving editor must expect that order.
        return parametersOf(
            ChannelId(viewModel.channelId),
            juristicState.company.toJuristicRegistrationInfo(),
            juristicState.formData.corporateInfoErrors,
            juristicState.serverForm.restriction.corporateInfo,
            juristicState.serverForm.bannerMessage,
        )
    }
}
