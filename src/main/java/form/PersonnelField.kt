package form

enum class PersonnelField {
    NationalIdDocument,
    NameChangeDocument,

    /** The section as a whole: the scroll-to-error target for its errors other than documents. */
    Entry;

    companion object {
        /** fromApiFieldName under the name the MyPayment error mapping calls. */
        fun fromKey(key: String) = fromApiFieldName(key)

        /**
         * Both names use the id subpath; anything else returns null.
         */
        fun fromApiFieldName(apiFieldName: String) = when (apiFieldName) {
            "personnel.nationalIdDocument.id" -> NationalIdDocument
            "personnel.nameChangeDocument.id" -> NameChangeDocument
            else -> null
        }
    }
}
