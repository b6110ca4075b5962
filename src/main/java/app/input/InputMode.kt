package app.input

/**
 * The mode of input: keyboard or touch.
 */
@JvmInline
value class InputMode private constructor(private val value: Int) {
    
    companion object {
    
        /**
         * Represents touch screen interaction mode.
         */
        val touch: InputMode = InputMode(TOUCH)
        
        /**
         * Represents keyboard interaction mode.
         */
        val keyboard: InputMode = InputMode(KEYBOARD)
    }

    /**
     * Only touch and keyboard are built through the private constructor, and else covers any other
     * backing value.
     */
    override fun toString(): String = when (this) {
        touch -> "Touch"
        keyboard -> "Keyboard"
        else -> "Error"
    }
}

private const val TOUCH = 1
private const val KEYBOARD = 2
