package exitconfirm

import androidx.navigation.NavController

/** The leave-without-saving dialog that an editor's exit handler shows (EffectKt's, the form's). */
object ExitConfirmationDialog

/** Leaving an editor: back to the screen under it. */
class NavigateBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
