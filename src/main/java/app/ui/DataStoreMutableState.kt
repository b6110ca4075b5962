/*
 * Ties a Compose MutableState to one key of a Preferences DataStore. Reads flow from the store's
 * data through deserialize into a StateFlow, which a collector copies into the Compose state,
 * using defaultValue when the result is null. Writes never touch the Compose state directly. They
 * launch an edit on the store, so a new value becomes visible only once the store emits it back.
 * Until the first emission, readers see initialValue.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.persistence.GlobalPersistentDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DataStoreMutableState<T, P>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<P>,
    private val initialValue: T,
    private val defaultValue: T,
    private val serialize: (T) -> P?,
    private val deserialize: (P?) -> T?,
    private val coroutineScope: CoroutineScope,
) : MutableState<T> {
    /** The same, with the parameters named as the global persistent-state remember functions name them. */
    constructor(
        context: GlobalPersistentDataStore,
        key: Preferences.Key<P>,
        initial: T,
        default: T,
        saveValue: (T) -> P?,
        restoreValue: (P?) -> T?,
        scope: CoroutineScope,
    ) : this(context as DataStore<Preferences>, key, initial, default, saveValue, restoreValue, scope)

    private val state = mutableStateOf(initialValue)

    /**
     * Eagerly starts collecting at construction, seeded with initialValue, and keeps collecting
     * for the life of coroutineScope.
     */
    private val stateFlow: StateFlow<T?> = dataStore.data.map { deserialize(it[key]) }
        .stateIn(coroutineScope, SharingStarted.Eagerly, initialValue)

    /**
     * A missing key or a null from deserialize both show as defaultValue.
     */
    init { coroutineScope.launch { stateFlow.collectLatest { state.value = it ?: defaultValue } } }

    /**
     * Reading right after a write can still return the old value, because the setter only launches
     * an asynchronous edit.
     */
    override var value: T
        get() = state.value
        set(value) = internalSetState(value)

    override fun component1(): T = value

    /**
     * The returned setter goes through the same persisted path as assigning value.
     */
    override fun component2(): (T) -> Unit = { value = it }

    private fun internalSetState(value: T) {
        coroutineScope.launch {
            dataStore.edit {
                val serializedValue = serialize(value)
                // Removing the key makes the next emission pass null to deserialize.
                if (serializedValue == null) it.remove(key) else it[key] = serializedValue
            }
        }
    }
}
