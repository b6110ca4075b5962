/*
 * Builds a new LocaleLock instance on each call to create.
 */
package app.emojicompat

internal object NewInstanceFactory {
    fun create(): LocaleLock = LocaleLock()
}
