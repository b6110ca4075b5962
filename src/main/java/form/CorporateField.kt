package form

enum class CorporateField {
    JuristicCertificateDocument,
    ListOfShareholdersDocument,
    VatCertificateDocument,
    Name,
    TaxId,
    Type,
    OtherTypeName,

    /** The section as a whole: the scroll-to-error target for its errors other than documents. */
    Entry;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Document names here lack the id suffix; corporateName maps to Name, corporateTypeName to
         * OtherTypeName. Unknown names return null.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "corporateInfo.juristicCertificateDocument" -> JuristicCertificateDocument
            "corporateInfo.listOfShareholdersDocument" -> ListOfShareholdersDocument
            "corporateInfo.vatCertificateDocument" -> VatCertificateDocument
            "corporateInfo.corporateName" -> Name
            "corporateInfo.taxId" -> TaxId
            "corporateInfo.corporateType" -> Type
            "corporateInfo.corporateTypeName" -> OtherTypeName
            else -> null
        }
    }
}
