/*
 * Holds an uploaded document's id and URL with value equality.
 */
package form

data class DocumentUploadResult(
        val id: String,
        val url: String
)
