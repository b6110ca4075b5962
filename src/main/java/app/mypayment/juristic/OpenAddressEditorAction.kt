/*
 * Navigates to the corporate address editor for one channel when invoked.
 */
package app.mypayment.juristic

import androidx.navigation.NavController

/**
 * Lambda wrapper for opening corporate address editor screen.
 */
internal class OpenAddressEditorAction(
    private val navController: NavController,
    private val channelId: String
) : Function0<Unit> {
    override fun invoke() {
        // Each call builds a new destination from channelId and passes it to h0.
        navController.h0(
            com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
                .JuristicCorporateAddressEditor(channelId)
        )
    }
}
