package model

/** The promotion editor's form's mode and its variants' disabling causes under the names the discount step's variant sheet reads them by. */
object PromotionForm {
    typealias Mode = app.form.FormState.Mode
}

object Product {
    typealias UnavailableReason = app.form.EditableItem.DisablingCause
}
