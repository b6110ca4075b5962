/*
 * Declares storage for maintenance entities keyed by a String id: single and list inserts, an
 * update, and reads of all of them, of one, or of a chosen list of refs.
 */
package account.data

import com.linecorp.renvizo.core.database.model.MaintenanceEntity
import kotlinx.coroutines.flow.Flow

interface MaintenanceRepository {
    suspend fun insertMaintenances(maintenances: List<MaintenanceEntity>)
    suspend fun insertMaintenance(maintenance: MaintenanceEntity)
    suspend fun updateMaintenance(maintenance: MaintenanceEntity)
    suspend fun getAllMaintenances(): List<MaintenanceEntity>
    suspend fun getMaintenance(id: String): MaintenanceEntity?
    suspend fun getMaintenances(refs: List<String>): List<MaintenanceEntity>
    /**
     * Takes the same refs as getMaintenances but returns a Flow, so callers see later changes.
     */
    fun observeMaintenances(refs: List<String>): Flow<List<MaintenanceEntity>>
}
