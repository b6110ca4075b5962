package app.runtime.core

import androidx.compose.runtime.snapshots.StateRecord

interface SnapshotMergeable {
    val snapshot: StateRecord
    fun restoreSnapshot(record: StateRecord)
    /**
     * The default null reports that the three records cannot be merged.
     */
    fun merge(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? = null
}
