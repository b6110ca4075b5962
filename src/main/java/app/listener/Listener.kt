package app.listener

/** The app event listener under the name its no-op implementation gives it. */
typealias Listener = listener.AppEventListener
