package app.emojicompat

/** Compose text's lock factory under its shortened name: a new lock ([NewInstanceFactory]) to synchronize on. */
object u_2 {
    fun a(): Any = NewInstanceFactory.create()
}
