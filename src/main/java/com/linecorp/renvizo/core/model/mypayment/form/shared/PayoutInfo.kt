/*
 * Holds a payout bank account, a settlement choice and supporting documents, and checks them field
 * by field. validate returns a map from each checked field to its error codes, where an empty list
 * means the field passed. The companion shares one lazily built empty instance.
 */
package com.linecorp.renvizo.core.model.mypayment.form.shared

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import form.PayoutField
import form.isComplete

@Suppress("ConstructorParameterNaming")
data class PayoutInfo(
    val bankId: String,
    val accountNo: String,
    val accountName: String,
    val settlementOption: SettlementOption,
    val bookBankDocument: Document,
    val nameChangeDocument: Document?,
) {
    enum class SettlementOption {
        EveryMonday,
        ThreeTimesAWeek,
        Unknown,
    }

    /**
     * skipDocumentCheck defaults to true, so the BookBankDocument key is absent unless a caller
     * passes false; nameChangeDocument is not read here.
     */
    fun validate(
        skipDocumentCheck: Boolean = true,
    ): Map<PayoutField, List<ErrorCode>> =
        buildMap {
            // Every checked field gets a key even when valid: bankId " " maps to [Required], and
            // "K01" to an empty list.
            put(PayoutField.BankId, buildList { if (bankId.isBlank()) add(ErrorCode.Required) })
            put(PayoutField.AccountName, buildList { if (accountName.isBlank()) add(ErrorCode.Required) })
            put(PayoutField.AccountNo, buildList { if (accountNo.isBlank()) add(ErrorCode.Required) })
            // Unknown stands for unset, so only EveryMonday or ThreeTimesAWeek pass.
            put(
                PayoutField.SettlementOption,
                buildList { if (settlementOption == SettlementOption.Unknown) add(ErrorCode.Required) },
            )
            if (!skipDocumentCheck) {
                put(
                    PayoutField.BookBankDocument,
                    buildList { if (!bookBankDocument.isComplete) add(ErrorCode.Required) },
                )
            }
        }

    companion object {
        const val VERSION = 0

        /** The empty payout info under the names the forms take it by. */
        fun default() = empty
        val defaultPayoutInfoLazy get() = empty

        /**
         * Both documents point at Document.defaultDocument, so nameChangeDocument is non-null in
         * this instance.
         */
        val empty by lazy {
            PayoutInfo(
                bankId = "",
                accountNo = "",
                accountName = "",
                settlementOption = SettlementOption.Unknown,
                bookBankDocument = Document.defaultDocument,
                nameChangeDocument = Document.defaultDocument,
            )
        }
    }
}
