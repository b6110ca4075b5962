/*
 * A no-argument callback object that, when invoked, pushes the individual shop-address editor
 * screen for the captured address onto the given NavController.
 */
package mypayment.form.individual

import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens

internal class NavigateToAddressEditorAction(
    private val navController: NavController,
    private val shopAddress: String,
) : () -> Unit {
    override fun invoke() {
        // shopAddress is passed to the route unchanged.
        navController.navigate(VerificationScreens.IndividualShopAddressEditor(shopAddress))
    }
}
