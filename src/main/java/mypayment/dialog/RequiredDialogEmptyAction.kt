package mypayment.dialog

// Ignores an omitted required-dialog confirmation callback.
internal object RequiredDialogEmptyAction : Function0<Unit> {
   /**
    * Empty on purpose: with this default, confirming only opens My Payment.
    */
   override fun invoke() {
   }
}
