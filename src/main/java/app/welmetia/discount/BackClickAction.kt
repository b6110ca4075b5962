package app.welmetia.discount

/**
 * Lambda class for the back button onClick callback.
 */
internal class BackClickAction(
    private val onBack: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBack.invoke()
    }
}
