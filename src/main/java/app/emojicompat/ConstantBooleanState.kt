package app.emojicompat

import androidx.compose.runtime.State

/**
 * [State] for a fixed Boolean value. Used when the emoji load result is already known.
 */
internal class ConstantBooleanState(
    override val value: Boolean,
) : State<Boolean>
