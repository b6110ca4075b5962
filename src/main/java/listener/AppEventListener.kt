package listener

/** A listener to the app's events; the app registers one that ignores them all. */
interface AppEventListener
