package app.maintenance

import mf0.d_2
import mf0.p_2
import of0.b_2

/** Contains details on an upcoming or ongoing maintenance. */
data class Maintenance(
    val id: String,
    val ref: String,
    val startAt: d_2,
    val endAt: d_2,
    val description: String,
    val hasShownBeforeSchedule: Boolean,
    val hasShownDuringSchedule: Boolean,
    val hasShownAfterSchedule: Boolean,
    val timeFetched: d_2,
) {
    /**
     * This is a getter, so a new formatter is built on every format call.
     */
    private val formatter: b_2 get() = b_2.ofPattern("dd MMM yyyy HH:mm").withZone(p_2.systemDefault())

    fun formatStartAt(): String = formatter.format(startAt)

    fun formatEndAt(): String = formatter.format(endAt)

    /**
     * For example, "chat.slot1" becomes "chat_slot1".
     */
    val refKey get(): String = ref.replace(".", "_").replace("-", "_")

    /**
     * Both bounds are inclusive, and the check uses the device clock.
     */
    val isActive get(): Boolean {
        val start = startAt.toEpochMilli()
        val end = endAt.toEpochMilli()
        val now = System.currentTimeMillis()
        return start <= now && now <= end
    }
}
