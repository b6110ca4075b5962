package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import fb0.c_2
import form.MccDocument
import form.Website

/** A form that carries the payout and the shop's MCC documents, additional documents and websites (the individual form). */
sealed interface FormHaveForexAndMcc : SectionUpdate {
    val payoutInfo: PayoutInfo
    val mccDocuments: c_2<MccDocument>
    val additionalDocuments: c_2<Document>
    val additionalWebsites: c_2<Website>
}
