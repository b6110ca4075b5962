package app.emojicompat

/** Compose text's lock factory under its shortened name: a plain object to synchronize on. */
object u_2 {
    fun a(): Any = Any()
}
