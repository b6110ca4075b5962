package app.mypayment.verification2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.mypayment.form.DocumentUploadSlot
import app.mypayment.form.toDocument
import form.MccDocument
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

/**
 * State list of upload slots for [MccDocument]s, treated as business documents by default.
 */
class DocumentEntryList(
        private val documents: List<MccDocument>,
        type: Document.Type = Document.Type.BusinessDocument,
        mandatory: Boolean = false,
) : LimitedSnapshotList(
        create(documents, type, mandatory),
) {
        /**
         * An empty input gives one blank slot with no key.
         */
        companion object {
                /**
                 * Creates a new mutable state list containing [DocumentUploadSlot]s based on the provided
                 * list of [documents]. If the list is empty, an additional blank [DocumentUploadSlot]
                 * will be added.
                 */
                private fun create(
                        documents: List<MccDocument>,
                        type: Document.Type,
                        isMandatory: Boolean,
                ): SnapshotStateList<DocumentUploadSlot> = (documents.ifEmpty { null }
                        ?.map {
                                // The key is carried into the slot so that hasChanges can rebuild
                                // the same MccDocument.
                                DocumentUploadSlot(
                                        initialDocument = it.document,
                                        type = type,
                                        key = it.key,
                                        mandatory = isMandatory,
                                )
                        } ?: listOf(DocumentUploadSlot(null, type = type, mandatory = isMandatory))).toMutableStateList()
        }

        /**
         * Rebuilds MccDocuments from the current slots, with a null key becoming an empty string.
         * It drops the complete ones and compares the rest, in order, with the input list.
         */
        val hasChanges: Boolean
                get() = this.toList()
                        .map { slot -> MccDocument(key = slot.key.orEmpty(), slot.toDocument()) }
                        .filterNot(MccDocument::isComplete) != documents
}
