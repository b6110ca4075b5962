/*
 * Builds the Koin parameters for the contact person editor from the current juristic state. It
 * re-reads the state on each invoke.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import app.mypayment.form.toJuristicOwnerInfo
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.juristicStateOf
import com.linecorp.renvizo.core.model.account.ChannelId
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class VerificationRouteArgs(
    private val viewModel: MyPaymentVerificationViewModel,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val juristicState = juristicStateOf(viewModel)
        // The shape differs from the other route args: it has six slots, with owner.ownerType
        // inserted fourth, ahead of the restriction and the bannerMessage. The receiving view
        // model's parameter order has to match.
        return parametersOf(
            ChannelId(viewModel.channelId),
            juristicState.owner.toJuristicOwnerInfo(),
            juristicState.formData.contactPersonInfoErrors,
            juristicState.owner.ownerType,
            juristicState.serverForm.restriction.contactPersonInfo,
            juristicState.serverForm.bannerMessage,
        )
    }
}
