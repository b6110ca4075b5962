/*
 * Exposes the Int stored under one preferences key as a flow, emitting null while that key is
 * unset.
 */
package app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val source: Flow<Preferences>,
    private val pageKey: Preferences.Key<Int>,
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Emits once for every source emission, even when the value has not changed.
        source.collect { value ->
            collector.emit(value[pageKey])
        }
    }
}
