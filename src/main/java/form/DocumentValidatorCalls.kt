package form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

/** The document checks in the object form that the MyPayment form's mappers and slots call. */
object DocumentValidator {
    fun isComplete(document: Document?): Boolean = document.isComplete()
}
