package app.emojicompat

/** The locale resolver's lock: a plain object to synchronize on (made by [NewInstanceFactory]). */
internal class LocaleLock
