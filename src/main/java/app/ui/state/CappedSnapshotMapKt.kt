/*
 * Makes destination hold this map's keys: keys beyond this map are removed, then missing values
 * are added by id, subject to destination's cap.
 */
package app.ui.state

import com.linecorp.renvizo.core.model.Identifiable

fun <K, V: Identifiable<out K>> CappedSnapshotMap<K, V>.copyContentsTo(destination: CappedSnapshotMap<K, V>) {
    // Remove excessive items
    (destination.keys - keys).forEach(destination::removeKey)
    // Add missing items
    for ((_, value) in this)
        if (!destination.containsKey(value.id))
            destination.putIfAbsent(value.id, value)
}
