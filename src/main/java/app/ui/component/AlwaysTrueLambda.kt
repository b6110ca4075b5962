package app.ui.component

/**
 * Lambda implementation that always returns `true`.
 */
internal object AlwaysTrueLambda : (Any) -> Boolean {
    /**
     * Passed as `confirmStateChange`, so every swipe settlement is accepted without checks.
     */
    override fun invoke(it: Any): Boolean = true
}
