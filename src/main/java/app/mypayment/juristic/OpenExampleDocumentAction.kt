/*
 * Navigates to the example document screen, always with the juristic registration certificate
 * example. The channel id is read from the view model each time the action runs, not when it is
 * created.
 */
package app.mypayment.juristic

import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.account.ChannelId
import app.mypayment.precheck.MyPaymentVerificationViewModel
import com.linecorp.renvizo.feature.mypayment.model.form.enumeration.AvailableDocumentExample
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens

internal class OpenExampleDocumentAction(private val navController: NavController, private val viewModel: MyPaymentVerificationViewModel) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(
            VerificationScreens.ExampleDocument(
                channelId = ChannelId(viewModel.channelId),
                example = AvailableDocumentExample.JuristicRegistrationCertificate
            )
        )
    }
}
