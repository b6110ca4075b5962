package fields

/** The payout form's fields (form.PayoutField) under the name that the payout editor's bank error reads. */
typealias PayoutInfoField = form.PayoutField
