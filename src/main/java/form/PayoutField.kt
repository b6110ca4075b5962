package form

enum class PayoutField {
    BookBankDocument,
    NameChangeDocument,
    BankId,
    AccountName,
    AccountNo,
    SettlementOption;

    companion object {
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
