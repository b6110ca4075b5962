package mypayment.dialog

import android.content.Context
import app.mypayment.di.MainNavigationHelper

// Confirms the required-dialog action and opens My Payment setup.
internal class RequiredDialogConfirmAction(
   val onConfirm: () -> Unit,
   val context: Context
) : Function0<Unit> {
   override fun invoke() {
      // Runs before navigation; if onConfirm throws, My Payment is not opened.
      this.onConfirm();
      MainNavigationHelper.openMyPayment(context);
   }
}
