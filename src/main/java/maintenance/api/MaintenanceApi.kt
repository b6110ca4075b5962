package maintenance.api

import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's maintenance schedules: those of the given features (refs) in the given states. */
interface MaintenanceApi {
    @GET("maintenance/v1/maintenances")
    suspend fun getMaintenances(
        @Query("states") states: List<String>,
        @Query("refs") refs: List<String>,
        @Query("timeWithin") timeWithin: String,
    ): List<MaintenanceResponse>
}

/** A scheduled maintenance of one feature (ISO-8601 times). */
@Serializable
data class MaintenanceResponse(
    val id: String,
    val ref: String,
    val startAt: String,
    val endAt: String,
    val description: String,
)
