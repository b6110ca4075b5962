/*
 * Clears all data in the global persistent data store with one suspend call.
 */
package usecase2

import app.persistence.GlobalPersistentDataStore

class ClearGlobalDataUseCase(
    private val globalPersistentDataStore: GlobalPersistentDataStore,
) {
    suspend fun clear() {
        globalPersistentDataStore.clearAll()
    }
}
