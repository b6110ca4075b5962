package app.input

/** Reads and sets the current input mode (InputModeStore keeps it as Compose state). */
interface InputModeListener {
    fun getInputMode(): InputMode

    fun setInputMode(value: InputMode)
}
