/*
 * Renders the coupon editor's start and end date-time fields under a heading, with a picker range
 * above them. One saveable holder records which picker is open. Each field's callback turns the
 * tapped part into a picker target and writes it into that holder. DateTimePickerRange reads the
 * holder, and the holder is also handed to the type-selection and clear handlers. Error display
 * for each field comes from editorState.cart, keyed by the field's CouponFormField.
 */
package coupon.editor2

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoViewManager
import coupon.component.DateTimePickerRange
import coupon.editor.GalvoLixState
import coupon.editor.DateTimePickerTarget
import coupon2.CouponFormField
import ui.form.DateTimeField
import ui.form.FormDateTimeField
import ui.form.NavigableFormSectionContentScope
import app.ui.state.errorStringOf
import app.common2.dateTimeFormatter
import error.joinMessages
import error.Error
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import resources.StringIds
import analytics.AnalyticsTracker

/**
 * Holds what the composable body needs: editor state, bring-into-view manager, tracker, label and
 * context. It keeps no UI state of its own, because the picker state lives in composition.
 */
class DateTimeFormSection(
    private val editorState: GalvoLixState,
    private val manager: BringIntoViewManager,
    private val analyticsTracker: AnalyticsTracker,
    private val label: String,
    private val context: Context
) {

    /**
     * The operator lets a caller invoke an instance directly with the section scope, as if it were
     * a composable function.
     */
    @Composable
    operator fun invoke(section: NavigableFormSectionContentScope) {
        renderSection(section)
    }

    @Composable
    private fun renderSection(
        section: NavigableFormSectionContentScope
    ) {
        // Which date/time picker is currently open, if any
        val dateTimeHolder = rememberSaveable { mutableStateOf<DateTimePickerTarget?>(null) }
        // A delegated var, so the field callbacks can assign a target with a plain assignment.
        // Writing it updates dateTimeHolder, which all three handlers share.
        var dateTimeField by dateTimeHolder
        section.Anchor()
        Text(stringResource(StringIds.clear_image_all_vouchers))
        // Remembered per editorState, so a new resolver is created only when the state object
        // changes.
        val typeProvider = remember(editorState) { SelectedTypeResolver(editorState) }
        // Not remembered, so a new handler instance is built on every recomposition of this
        // section.
        val focusHandler = TypeSelectionHandler(editorState, dateTimeHolder, analyticsTracker, label)
        val clearHandler = remember(dateTimeHolder) { ClearTypeSelectionHandler(dateTimeHolder) }
        DateTimePickerRange(dateTimeField, typeProvider, focusHandler, onClearType = clearHandler)

        // Modifier order is focusable, then bring-into-view registration keyed by the field, then
        // semantics, then padding. Because the padding comes last, the focusable and
        // bring-into-view area includes the 16dp top gap.
        val startedBase = Modifier.focusable()
        val startedField = CouponFormField.TimeStarted
        val startedKey = startedBase.bringIntoViewManager(startedField, manager)
        val startedSemantics = startedKey.semantics(properties = TimeStartedSemanticsApplier(editorState, context))
        val startedPadding = startedSemantics.padding(top = 16.dp)
        val startedEnabled = editorState.validator.isStartEnabled()
        val startedDate = editorState.startDate
        // The error flag depends only on whether the cart has an entry for the field, not on what
        // that entry holds.
        val startedHasErrors = editorState.cart.containsKey(startedField)
        // Remembered per holder. Hour and Minute both map to TimeStartedTime, so tapping the
        // minute opens the same time picker as tapping the hour. Date opens TimeStartedDate.
        val startedCallback = remember(dateTimeHolder) {
            { field: DateTimeField ->
                val target = when (field) {
                    DateTimeField.Date -> DateTimePickerTarget.TimeStartedDate
                    DateTimeField.Hour -> DateTimePickerTarget.TimeStartedTime
                    DateTimeField.Minute -> DateTimePickerTarget.TimeStartedTime
                }
                dateTimeField = target
            }
        }
        FormDateTimeField(
            startedDate,
            startedCallback,
            startedPadding,
            startedEnabled,
            { Text(stringResource(StringIds.time_started_label)) },
            supportingText = {
                Text(editorState.cart.errorStringOf(startedField).value)
            },
            isError = startedHasErrors
        )

        val endedBase = Modifier.focusable()
        val endedField = CouponFormField.TimeEnded
        val endedKey = endedBase.bringIntoViewManager(endedField, manager)
        // The test tag is always set. Error semantics are added only when the cart holds
        // TimeEnded, so assistive services hear an error only in that case.
        val endedSemantics = endedKey.semantics {
            testTag = "TimeEnded"
            if (editorState.cart.containsKey(endedField)) {
                error(joinMessages(editorState.cart[endedField], context))
            }
        }
        val endedPadding = endedSemantics.padding(top = 16.dp)
        val endedEnabled = editorState.validator.isEndEnabled()
        val endedDate = editorState.endDate
        val endedHasErrors = editorState.cart.containsKey(endedField)
        // This is the same mapping as the start field, but it targets the end pickers.
        val endedCallback = remember(dateTimeHolder) {
            { field: DateTimeField ->
                val target = when (field) {
                    DateTimeField.Date -> DateTimePickerTarget.TimeEndedDate
                    DateTimeField.Hour -> DateTimePickerTarget.TimeEndedTime
                    DateTimeField.Minute -> DateTimePickerTarget.TimeEndedTime
                }
                dateTimeField = target
            }
        }
        FormDateTimeField(
            endedDate,
            endedCallback,
            endedPadding,
            endedEnabled,
            { Text(stringResource(StringIds.time_ended_label)) },
            supportingText = {
                val endedErrors = editorState.cart
                val endedArgs = remember(editorState) {
                    { errorCode: Error ->
                        if (errorCode == ErrorCode.CouponRedemptionEndShortened) {
                            arrayOf<Any?>(dateTimeFormatter.format(editorState.coupon.endDateTime))
                        } else {
                            null
                        }
                    }
                }
                Text(endedErrors.errorStringOf(endedField, endedArgs).value)
            },
            isError = endedHasErrors
        )
    }
}
