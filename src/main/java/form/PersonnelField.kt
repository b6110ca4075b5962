package form

enum class PersonnelField {
    NationalIdDocument,
    NameChangeDocument;

    companion object {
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
