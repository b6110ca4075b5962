package app.mypayment.juristic

import androidx.navigation.e_2

/**
 * Lambda wrapper for opening corporate address editor screen.
 */
internal class OpenAddressEditorAction(
    private val navController: e_2,
    private val channelId: String
) : Function0<Unit> {
    /**
     * channelId is passed unchanged into the JuristicCorporateAddressEditor destination on every
     * call.
     */
    override fun invoke() {
        navController.h0(
            com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
                .JuristicCorporateAddressEditor(channelId)
        )
    }
}
