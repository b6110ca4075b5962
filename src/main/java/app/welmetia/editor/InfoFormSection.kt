/*
 * Builds the info step of the promotion editor in Compose: a header, then three labeled FormField
 * rows for the name, start date and time slot, each with an error line read from formState. The
 * name row is an OutlinedTextField whose change handler, semantics, focus tracking and Done action
 * come from helper objects built from formState, context, tracker and focusManager. The date and
 * time rows are clickable texts: the date click sets isBottomSheetVisible to true, and the time
 * click goes through navController.
 */
package app.welmetia.editor

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.form.FormState
import app.form.errorStringOf
import app.welmetia.R
import com.linecorp.oaplus.feature.welmetia.model.fullName
import promotion.PromotionField
import ui.form.FormField

/** The info step's lead text above its fields. */
@Composable
internal fun InfoFormHeader() = Text(stringResource(R.string.welmetia_editor_info_header), style = MaterialTheme.typography.body2)

/**
 * The info step's fields: the promotion's name (at most 100 characters, counted), its start date (the date picker that
 * [isBottomSheetVisible] shows) and its time slot (the time slot sheet); each shows its field's errors.
 */
@Composable
internal fun InfoFormSectionContent(
    formState: FormState,
    context: Context,
    tracker: AnalyticsTracker?,
    focusManager: FocusManager,
    isBottomSheetVisible: MutableState<Boolean>,
    navController: NavController,
) {
    // Gates only the two selector rows' clicks; the name field is given no enabled flag here, so
    // it stays editable either way.
    val editable = formState.pricing.isEditable
    FormField(
        label = { Text(stringResource(R.string.welmetia_editor_name_label)) },
        trailing = { CharacterCounterText(formState)() },
        description = { FieldError(formState, PromotionField.PromotionAttribute.NameAttribute) },
    ) {
        // Tracking fires only when focus is gained, not when it is lost; tracker may be null and
        // is passed on unchanged.
        OutlinedTextField(
            value = formState.promotion,
            onValueChange = OnNameChanged(formState),
            modifier = Modifier.fillMaxWidth().semantics(properties = PromotionNameSemantics(formState, context))
                .onFocusChanged { if (it.isFocused) FillNameTracking(tracker, formState)() },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = ClearFocusAction(focusManager)),
        )
    }
    FormField(
        label = { Text(stringResource(R.string.welmetia_editor_start_date_label)) },
        description = { FieldError(formState, PromotionField.PromotionAttribute.StartDateAttribute) },
    ) {
        // A null schedule shows the select hint instead; this only sets the flag to true, and
        // nothing here sets it back to false.
        SelectorText(formState.schedule?.toString(), editable) { isBottomSheetVisible.value = true }
    }
    FormField(
        label = { Text(stringResource(R.string.welmetia_editor_time_slot_label)) },
        description = { FieldError(formState, PromotionField.PromotionAttribute.TimeSlotAttribute) },
    ) {
        // A null selection or fullName shows the select hint, and the semantics here come from
        // TimeSlotSemantics.
        SelectorText(formState.selection?.fullName, editable, Modifier.semantics(properties = TimeSlotSemantics(formState, context)),
            NavigateToTimeSlotPicker(navController))
    }
}

/** A selector's value, or the hint to select one; a click opens its picker. */
@Composable
private fun SelectorText(value: String?, enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) =
    Text(value ?: stringResource(R.string.welmetia_editor_select_hint), modifier.fillMaxWidth().clickable(enabled, onClick = onClick))

/**
 * Shows the field's error in the theme error color, or nothing when the error string is empty, so
 * a valid field leaves its description slot blank.
 */
@Composable
private fun FieldError(formState: FormState, field: PromotionField) {
    val error = formState.errorManager.errorStringOf(field)
    if (error.isNotEmpty()) Text(error, color = MaterialTheme.colors.error)
}
