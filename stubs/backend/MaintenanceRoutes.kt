// Stand-in for the backend's maintenance schedules: each feature's (ref's) planned maintenances, kept in
// Backend.store["maintenances"]["schedules"] (none at first: nothing is under maintenance); a listing answers
// those of the asked refs whose state (pending before its start, active during it, expired after its end, at
// the asked time) is among the asked states, or all states when none is asked.
package backend

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MaintenanceRoutes : Backend.Routes {
    override fun register(backend: Backend) {
        backend.route("GET", "/maintenance/v1/maintenances") { request ->
            val at = request.query["timeWithin"]?.let(Instant::parse) ?: Instant.now()
            val refs = request.queries["refs"].orEmpty()
            val states = request.queries["states"].orEmpty()
            val schedules = (Backend.store["maintenances"]?.get("schedules") as? JsonArray).orEmpty().map { it.jsonObject }
            Backend.json(JsonArray(schedules.filter { schedule ->
                fun time(key: String) = Instant.parse(schedule.getValue(key).jsonPrimitive.content)
                val state = when {
                    at.isBefore(time("startAt")) -> "pending"
                    at.isAfter(time("endAt")) -> "expired"
                    else -> "active"
                }
                (refs.isEmpty() || schedule.getValue("ref").jsonPrimitive.content in refs) && (states.isEmpty() || state in states)
            }))
        }
    }
}
