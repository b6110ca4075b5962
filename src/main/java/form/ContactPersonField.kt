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
    NationalId;

    companion object {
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
