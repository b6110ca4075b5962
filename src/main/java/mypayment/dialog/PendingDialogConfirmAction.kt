package mypayment.dialog

// Confirms the pending-dialog action.
internal class PendingDialogConfirmAction(val onConfirm: () -> Unit) : Function0<Unit> {
   /**
    * Only forwards to onConfirm; this dialog's confirm never navigates.
    */
   override fun invoke() {
      onConfirm()
   }
}
