package form

enum class ContactPersonField {
    OwnerType,
    NationalIdDocument,
    AttorneyIdentityDocument,
    PowerOfAttorneyDocument,
    FirstName,
    LastName,
    Birthdate,
    Email,
    NationalId,

    /** The section as a whole: the scroll-to-error target for its errors other than documents. */
    Entry;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Exact, case-sensitive match on contactPersonInfo names. Document fields use the id
         * subpath. Unknown names return null, not an exception.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "contactPersonInfo.ownerType" -> OwnerType
            "contactPersonInfo.nidDocument.id" -> NationalIdDocument
            "contactPersonInfo.attorneyIdentityDocument.id" -> AttorneyIdentityDocument
            "contactPersonInfo.powerOfAttorneyDocument.id" -> PowerOfAttorneyDocument
            "contactPersonInfo.firstName" -> FirstName
            "contactPersonInfo.lastName" -> LastName
            "contactPersonInfo.birthdate" -> Birthdate
            "contactPersonInfo.email" -> Email
            "contactPersonInfo.nid" -> NationalId
            else -> null
        }
    }
}
