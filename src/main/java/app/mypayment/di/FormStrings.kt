/*
 * Maps each section text of the juristic form (titles, field labels, the address choice and its
 * options, and messages) to an Android string resource id. Each property is a getter with no
 * backing field, so every read returns the R.string constant directly.
 */
package app.mypayment.di

import com.linecorp.renvizo.R

/** The juristic MyPayment form's section texts, as its decompiled singletons (`CynoRexComposables`) read them. */
object FormStrings {
    val titleText: Int get() = R.string.juristic_form_title
    val firstFieldLabel: Int get() = R.string.juristic_form_company_documents_label
    val secondFieldLabel: Int get() = R.string.juristic_form_personnel_documents_label
    val sectionTitleText: Int get() = R.string.juristic_form_tax_invoice_title
    val choiceLabel: Int get() = R.string.juristic_form_tax_invoice_address_choice
    val firstOptionText: Int get() = R.string.juristic_form_tax_invoice_same_address
    /**
     * The two options of the address choice above: firstOptionText is the same address, and
     * secondOptionText is another one.
     */
    val secondOptionText: Int get() = R.string.juristic_form_tax_invoice_other_address
    val firstMessageText: Int get() = R.string.juristic_form_documents_message
    val secondMessageText: Int get() = R.string.juristic_form_documents_format_message
    val thirdFieldLabel: Int get() = R.string.juristic_form_payout_label
    val thirdMessageText: Int get() = R.string.juristic_form_payout_message
}
