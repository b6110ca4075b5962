package form

enum class PayoutField {
    BookBankDocument,
    NameChangeDocument,
    BankId,
    AccountName,
    AccountNo,
    SettlementOption,

    /** The section as a whole: the scroll-to-error target for its errors other than documents. */
    Entry;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Only the listed payoutInfo names match; unknown names return null.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "payoutInfo.bookBankDocument.id" -> BookBankDocument
            "payoutInfo.bankId" -> BankId
            "payoutInfo.accountName" -> AccountName
            "payoutInfo.accountNo" -> AccountNo
            "payoutInfo.settlementOption" -> SettlementOption
            else -> null
        }
    }
}
