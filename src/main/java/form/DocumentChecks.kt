package form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Whether the document has been uploaded (it has an id). */
@OptIn(ExperimentalContracts::class)
fun Document?.isComplete(): Boolean {
    contract { returns(true) implies (this@isComplete != null) }
    return this != null && id.isNotBlank()
}

@get:JvmName("documentIsComplete")
val Document?.isComplete get() = isComplete()

/** isIncomplete() as the juristic form reads it. */
val Document?.isIncomplete get() = isIncomplete()
