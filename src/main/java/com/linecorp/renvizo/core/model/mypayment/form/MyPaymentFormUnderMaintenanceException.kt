/*
 * A submission failure that carries the maintenance status. Its code is fixed, and its fixed
 * message replaces the one the base class derives from the code.
 */
package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import app.common2.LocalDateTimeRange

data class MyPaymentFormUnderMaintenanceException(val status: Status) : MyPaymentFormSubmissionException() {

    override val errorCode: ErrorCode = ErrorCode.PaymentSystemUnderMaintenance

    override val message: String? = "Cannot proceed in MyPayment Verification Form because it is under maintenance"

    /**
     * If no timeRange is passed, it defaults to null.
     */
    data class Status(
        val underMaintenance: Boolean,
        val timeRange: LocalDateTimeRange? = null,
    )
}
