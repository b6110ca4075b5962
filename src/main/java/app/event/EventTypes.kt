package app.event

/** The listener type that EventHandler extends: the JDK's marker for event listeners. */
typealias EventListener = java.util.EventListener

/** The event that an EventHandler handles and filters; the handler's two calls are all that it is given. */
open class ApplicableItemPickerState
