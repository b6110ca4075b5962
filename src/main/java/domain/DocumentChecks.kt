package domain

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import form.isIncomplete as documentIsIncomplete

/** form's isIncomplete() in the call form that the juristic payload uses. */
fun isIncomplete(document: Document?) = document.documentIsIncomplete()
