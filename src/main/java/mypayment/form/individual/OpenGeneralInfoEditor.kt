/*
 * A no-argument function object that, when invoked, navigates to the individual general-info
 * editor for the stored channel ID.
 */
package mypayment.form.individual

import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens

import androidx.navigation.NavController

class OpenGeneralInfoEditor(private val navController: NavController, private val channelId: String) :
    () -> Unit {
    override fun invoke() {
        navController.navigate(VerificationScreens.IndividualGeneralInfoEditor(channelId))
    }
}
