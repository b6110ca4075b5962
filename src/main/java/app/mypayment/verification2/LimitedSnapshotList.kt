/*
 * Wraps a snapshot state list of upload slots so that it takes part in snapshot merging while
 * capping its length. Every list and state-record call goes straight to the delegate; only the two
 * add overloads check hasRoom first.
 */
package app.mypayment.verification2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.StateRecord
import app.mypayment.form.DocumentUploadSlot
import app.runtime.core.SnapshotMergeable

abstract class LimitedSnapshotList(
        private val delegate: SnapshotStateList<DocumentUploadSlot>,
) : MutableList<DocumentUploadSlot> by delegate, SnapshotMergeable {

        open val maxSize = 20

        /**
         * True while one more slot fits: size 19 with maxSize 20 gives 20 <= 20, but size 20 gives
         * false.
         */
        fun hasRoom() = size + 1 <= maxSize

        override val firstStateRecord: StateRecord
                get() = delegate.firstStateRecord

        override fun prependStateRecord(value: StateRecord) {
                delegate.prependStateRecord(value)
        }

        override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? =
                delegate.mergeRecords(previous, current, applied)

        override fun add(element: DocumentUploadSlot): Boolean {
                if (!hasRoom()) return false
                return delegate.add(element)
        }

        override fun add(index: Int, element: DocumentUploadSlot) {
                // When the list is full the element is dropped silently, because this overload
                // cannot return false.
                if (!hasRoom()) return
                return delegate.add(index, element)
        }
}
