/*
 * Navigation callback that opens the juristic corporate info editor screen, passing the captured
 * corporateInfo string, each time it is invoked.
 */
package app.mypayment.juristic

import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import kotlin.jvm.internal.Lambda

private class JuristicInfoEditorNavigation(private val navController: NavController, private val corporateInfo: String) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navController.navigate(VerificationScreens.JuristicCorporateInfoEditor(corporateInfo))
    }
}
