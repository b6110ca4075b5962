// Stand-in for the backend's maintenance schedules: each feature's (ref's) planned maintenances, kept in
// Backend.store["maintenances"]["schedules"] (none at first: nothing is under maintenance); a listing answers
// those of the asked refs whose state (pending before its start, active during it, expired after its end, at
// the asked time) is among the asked states, or all states when none is asked; while the chat's (chat.slot1) is active,
// its messages answer 503.
package backend

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object MaintenanceRoutes : Backend.Routes {
    /** Whether a maintenance of [ref] is under way now: the feature's endpoints then answer 503, as the backend's do. */
    fun active(ref: String, at: Instant = Instant.now()) = (Backend.store["maintenances"]?.get("schedules") as? JsonArray).orEmpty().map { it.jsonObject }
        .any { it.getValue("ref").jsonPrimitive.content == ref && !at.isBefore(Instant.parse(it.getValue("startAt").jsonPrimitive.content)) &&
            !at.isAfter(Instant.parse(it.getValue("endAt").jsonPrimitive.content)) }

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
