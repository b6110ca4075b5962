/*
 * A zero-argument callback whose invoke passes the stored NavController and a
 * VerificationScreens.JuristicContactPersonInfoEditor destination built from userId to
 * NavController.h0, with the other arguments fixed at null and 6.
 */
package app.mypayment.juristic

import androidx.navigation.NavController
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import kotlin.jvm.internal.Lambda

internal class ContactPersonEditorAction(
    private val navController: NavController,
    private val userId: String,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        NavController.h0(
            navController,
            VerificationScreens.JuristicContactPersonInfoEditor(userId),
            null,
            null,
            6,
            null
        )
    }
}
