package semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.testTag

// Compose ui's semantics receiver and its property setters under the names the decompiled lambdas call.

typealias SemanticsScope = SemanticsPropertyReceiver

object SemanticsSetters {
    fun setTestTag(scope: SemanticsScope, tag: String) {
        scope.testTag = tag
    }

    /** Every caller hands a field's error text here: it becomes the field's error semantics. */
    fun setValueDescription(scope: SemanticsScope, value: String) {
        scope.error(value)
    }
}
