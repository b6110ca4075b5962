package app.ui.component

/**
 * Holds the given interaction source and returns it unchanged from a getter.
 */
class SnackbarInteraction (interactionSource: b0.m_2) {
    private val interactionSource: b0.m_2 = interactionSource

    fun getInteractionSource(): b0.m_2 {
        return interactionSource
    }
}
