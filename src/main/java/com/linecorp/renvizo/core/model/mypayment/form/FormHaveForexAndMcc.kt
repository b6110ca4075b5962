package com.linecorp.renvizo.core.model.mypayment.form

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import kotlinx.collections.immutable.ImmutableList
import form.MccDocument
import form.Website

/** A form that carries the payout and the shop's MCC documents, additional documents and websites (the individual form). */
sealed interface FormHaveForexAndMcc : SectionUpdate {
    val payoutInfo: PayoutInfo
    val mccDocuments: ImmutableList<MccDocument>
    val additionalDocuments: ImmutableList<Document>
    val additionalWebsites: ImmutableList<Website>
}
