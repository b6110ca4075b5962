package com.linecorp.renvizo.core.model.mypayment.form

/** A MyPayment verification form (individual or juristic), under the name the submission mapping takes it by. */
typealias MyPaymentVerificationForm = SectionUpdate
