package app.ui

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer

/** Rejects an edit that would make the text longer than maxLength characters. */
class MaxLengthTransformation(private val maxLength: Int) : InputTransformation {
    override fun TextFieldBuffer.transformInput() {
        if (length > maxLength) revertAllChanges()
    }
}
