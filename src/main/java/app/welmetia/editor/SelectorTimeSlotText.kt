/*
 * Renders, as plain text, whatever errorStringOf returns for the time-slot attribute, re-read on
 * each composition.
 */
package app.welmetia.editor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.form.FormState
import app.form.errorStringOf
import promotion.PromotionField

internal class SelectorTimeSlotText(private val formState: FormState) {
    @Composable
    operator fun invoke(selectorScope: t.e_2) {
        Text(
                text = formState.errorManager.errorStringOf(PromotionField.PromotionAttribute.TimeSlotAttribute))
    }
}
