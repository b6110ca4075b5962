/*
 * A MutableState that also exposes the mutation policy its holder applies.
 */
package app.runtime.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

interface DerivedStateHolder<T> : MutableState<T> {
    val policy: SnapshotMutationPolicy<T>
}
