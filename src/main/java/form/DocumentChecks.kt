package form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

/** Whether the document has been uploaded (it has an id). */
fun Document?.isComplete() = this != null && id.isNotBlank()

@get:JvmName("documentIsComplete")
val Document?.isComplete get() = isComplete()

/** isIncomplete() as the juristic form reads it. */
val Document?.isIncomplete get() = isIncomplete()
