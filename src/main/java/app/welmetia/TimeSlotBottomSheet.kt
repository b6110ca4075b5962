/*
 * Shows every TimeSlot entry as a row, greying out and captioning the slots that the loaded result
 * marks unavailable. Tapping a free row writes that slot into the form and closes the sheet. Until
 * the result is a Success, no row can be tapped.
 */
package app.welmetia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.form.FormState
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import com.linecorp.oaplus.feature.welmetia.model.fullName
import com.linecorp.renvizo.core.common.result.Result
import promotion.PromotionField
import promotion.TimeSlot
import promotion.TimeSlotError

/**
 * The info step's time slot sheet: the day's slots, each with why it can't be taken (passed, or another promotion's);
 * a free slot is picked into the form and the sheet closes.
 */
@Composable
fun TimeSlotBottomSheet(
    formState: FormState,
    timeSlots: Result<Map<TimeSlot, TimeSlotError>>,
    viewModel: WelmeTiaEditorViewModel,
    navController: NavController,
) {
    // A loading or failed result gives an empty map, so every slot is drawn as free. The click
    // guard still checks for Success, so none of them can be picked.
    val errors = (timeSlots as? Result.Success)?.data.orEmpty()
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        TimeSlot.entries.forEach { slot ->
            val error = errors[slot]
            Column(
                Modifier.fillMaxWidth().clickable(enabled = error == null && timeSlots is Result.Success) {
                    // The picked slot has no entry in the error map, so any earlier time slot
                    // error on the form is removed before the slot is stored.
                    formState.errorManager.remove(PromotionField.PromotionAttribute.TimeSlotAttribute)
                    formState.selection = slot
                    // Popping comes after the selection is set, so the form already holds the new
                    // slot when the screen below the sheet shows again.
                    navController.popBackStack()
                }.padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // An unavailable slot's name is drawn in onSurface at 0.38 alpha, and a free one
                // at full colour.
                Text(slot.fullName, color = if (error == null) MaterialTheme.colors.onSurface else MaterialTheme.colors.onSurface.copy(alpha = 0.38f))
                if (error != null) {
                    // Only TimeSlotInThePast gets the "in the past" caption; any other error is
                    // captioned as taken.
                    Text(
                        stringResource(if (error == TimeSlotError.TimeSlotInThePast) R.string.welmetia_time_slot_in_the_past else R.string.welmetia_time_slot_taken),
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }
}
