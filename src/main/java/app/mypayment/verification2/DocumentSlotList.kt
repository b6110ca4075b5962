package app.mypayment.verification2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.mypayment.form.DocumentUploadSlot
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document

/**
 * Builds a state list of additional documents.
 *
 * Ensures that each are passed the given [type] and [isMandatory] parameters.
 *
 */
class DocumentSlotList(
        private val documents: List<Document>,
        type: Document.Type,
        isMandatory: Boolean,
) : LimitedSnapshotList(
        create(documents, type, isMandatory),
) {
        /**
         * The blank slot made for an empty input means the list always starts with at least one
         * entry.
         */
        companion object {
                /**
                 * Creates a new mutable state list containing [DocumentUploadSlot]s based on the provided
                 * list of [documents]. If the list is empty, an additional blank [DocumentUploadSlot]
                 * will be added.
                 */
                private fun create(documents: List<Document>, type: Document.Type, isMandatory: Boolean): SnapshotStateList<DocumentUploadSlot> =
                        (documents.ifEmpty { null }
                                ?.map { DocumentUploadSlot(it, mandatory = isMandatory, type = type) }
                                ?: listOf(DocumentUploadSlot(null, mandatory = isMandatory, type = type)))
                                .toMutableStateList()
        }

        /**
         * Compares the stored document ids, in order, with the slots' content ids. Slots with no
         * content id are left out, so a reordered or shortened list counts as changed.
         */
        val hasChanges: Boolean
                get() = documents.map { it.documentId } != mapNotNull { it.contentId }
}
