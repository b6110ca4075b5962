package payload

/** The form bodies under the names the payload classes and the form response take them by. */
typealias Payload = com.linecorp.renvizo.core.network.model.mypayment.form.FormPayload
typealias FormPayload = com.linecorp.renvizo.core.network.model.mypayment.form.FormPayload
