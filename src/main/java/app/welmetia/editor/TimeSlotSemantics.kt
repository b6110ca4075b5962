/*
 * Semantics block for the time-slot input. It always tags the input for tests, and only when the
 * error manager has messages for the time-slot attribute does it join them into a single semantics
 * error, the same way the name field does.
 */
package app.welmetia.editor

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.testTag
import app.form.FormState
import error.joinMessages
import promotion.PromotionField

internal class TimeSlotSemantics(private val formState: FormState, private val context: Context) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = "TimeSlotInput"
        val messages = formState.errorManager.get(PromotionField.PromotionAttribute.TimeSlotAttribute)
        if (messages != null) {
            semantics.error(messages.joinMessages(context))
        }
    }
}
