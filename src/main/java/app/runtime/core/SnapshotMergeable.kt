package app.runtime.core

import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord

/**
 * A snapshot state object under the names that the app's own holders use: snapshot is its first
 * record, restoreSnapshot prepends one, and merge merges three (Compose's StateObject members,
 * which the MyPayment document lists override under their own names).
 */
interface SnapshotMergeable : StateObject {
    val snapshot: StateRecord get() = firstStateRecord
    fun restoreSnapshot(record: StateRecord) = prependStateRecord(record)
    /**
     * The default null reports that the three records cannot be merged.
     */
    fun merge(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? = null
}
