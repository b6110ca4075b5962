/*
 * Holds one maintenance window with its shown flags, formats its bounds, and checks whether the
 * current time falls within it.
 */
package app.maintenance

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/** Contains details on an upcoming or ongoing maintenance. */
data class Maintenance(
    val id: String,
    val ref: String,
    val startAt: Instant,
    val endAt: Instant,
    val description: String,
    val hasShownBeforeSchedule: Boolean,
    val hasShownDuringSchedule: Boolean,
    val hasShownAfterSchedule: Boolean,
    val timeFetched: Instant,
) {
    /**
     * Rebuilt on each access, and renders instants in the device's current default zone.
     */
    private val formatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").withZone(ZoneId.systemDefault())

    fun formatStartAt(): String = formatter.format(startAt)

    fun formatEndAt(): String = formatter.format(endAt)

    /**
     * Both dots and dashes become underscores, so "chat.slot1" yields "chat_slot1".
     */
    val refKey get(): String = ref.replace(".", "_").replace("-", "_")

    val isActive get(): Boolean {
        val start = startAt.toEpochMilli()
        val end = endAt.toEpochMilli()
        val now = System.currentTimeMillis()
        // Inclusive at both ends and read against the wall clock, so the same instance can change
        // from inactive to active and back over time.
        return start <= now && now <= end
    }
}
