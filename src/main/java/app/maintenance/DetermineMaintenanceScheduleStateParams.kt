/*
 * Selects the chat slots to check and which shown phases count, with all phases included by
 * default.
 */
package app.maintenance

data class DetermineMaintenanceScheduleStateParams(
    val refs: List<ChatSlot>,
    val includeShownDuring: Boolean = true,
    val includeShownBefore: Boolean = true,
    val includeShownAfter: Boolean = true
)
