package com.linecorp.oaplus.feature.mypayment.model

import org.threeten.bp.LocalDate

/** The general info's summary (com.linecorp.renvizo.feature.mypayment.model) under the package that the individual form's section imports. */
fun generateIndividualGeneralInfoSummary(firstName: String, lastName: String, nationalId: String, laserCode: String?, birthdate: LocalDate?, email: String) =
    com.linecorp.renvizo.feature.mypayment.model.generateIndividualGeneralInfoSummary(firstName, lastName, nationalId, laserCode, birthdate, email)
