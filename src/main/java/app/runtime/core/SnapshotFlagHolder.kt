/*
 * Keeps bit flags in one atomic int, so threads can test and add bits without a lock; it is the
 * base for snapshot state objects.
 */
package app.runtime.core

import androidx.compose.runtime.AtomicInt
import androidx.compose.runtime.snapshots.ReaderKind

abstract class SnapshotFlagHolder : SnapshotMergeable {
    private val flags = AtomicInt(0)

    fun hasFlag(masked: Int) = (ReaderKind(flags.get()).mask and masked) != 0

    // Sets the bits atomically; returns as soon as they are already set.
    fun addFlag(masked: Int) {
        while (true) {
            val old = ReaderKind(flags.get()).mask
            val current = old or masked
            if ((old and masked) == 0) {
                // A failed compareAndSet means another thread changed the flags, so the loop
                // rereads them and tries again.
                if (flags.compareAndSet(old, ReaderKind(current).mask)) break
            } else {
                break
            }
        }
    }
}
