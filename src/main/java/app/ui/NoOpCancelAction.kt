package app.ui

/**
 * An object representing a no-operation action that can be used where an action function is
 * expected, but no operation is needed.
 */
internal object NoOpCancelAction : () -> Unit {
    /** Invokes the no-op action, which does nothing. */
    override fun invoke() {}
}
