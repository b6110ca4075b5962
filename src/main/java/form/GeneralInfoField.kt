package form

enum class GeneralInfoField {
    NationalIdDocument,
    FirstName,
    LastName,
    Birthdate,
    Email,
    NationalId,
    LaserCode,

    /** The section as a whole: the scroll-to-error target for its errors other than documents. */
    Entry;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Exact, case-sensitive match. laserCode has no generalInfo prefix. Unknown names return
         * null.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "generalInfo.nidDocument.id" -> NationalIdDocument
            "generalInfo.firstName" -> FirstName
            "generalInfo.lastName" -> LastName
            "generalInfo.birthdate" -> Birthdate
            "generalInfo.email" -> Email
            "generalInfo.nid" -> NationalId
            "laserCode" -> LaserCode
            else -> null
        }
    }
}
