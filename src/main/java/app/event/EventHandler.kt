package app.event

/**
 * Listener that can handle and filter events.
 */
interface EventHandler : EventListener {
    /**
     * Processes the event.
     */
    fun handleEvent(event: ApplicableItemPickerState): Boolean

    /**
     * Checks whether this handler accepts [event].
     */
    fun filterEvent(event: ApplicableItemPickerState): Boolean
}
