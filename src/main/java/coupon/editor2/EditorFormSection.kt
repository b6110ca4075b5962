/*
 * Renders the coupon editor's Condition block as two radio buttons bound to the state's
 * isConditionEnabled flag. The first button is selected when the flag is false and the second when
 * it is true, so exactly one shows as selected. Both clicks go through onConditionSelected with
 * false or true rather than writing the flag directly. Both buttons share the validator's
 * canEditCondition flag. The block registers with the BringIntoViewManager under
 * CouponFormField.Condition.
 */
package coupon.editor2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.campaigns.AnalyticsTracker
import app.ui.component.RadioButton
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoView
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import ui.form.FormField

@Composable
fun ColumnScope.EditorFormSection(
    state: GalvoLixState,
    bringIntoViewManager: BringIntoViewManager,
    context: Context,
    tracker: AnalyticsTracker,
    analyticsSource: String,
) {
    FormField(
        modifier = Modifier.bringIntoView(CouponFormField.Condition, bringIntoViewManager),
        title = {
            Text("Condition")
        },
    ) {
        // Stacks the two options vertically, and fillMaxWidth makes each option span the form's
        // width.
        Column {
            // The ConditionOff and ConditionOn test tags let a test tell the two options apart.
            RadioButton(
                label = {
                    Text("No condition")
                },
                selected = !state.run { isConditionEnabled },
                onClick = {
                    onConditionSelected(tracker, state, analyticsSource, false)
                },
                modifier = Modifier
                    .semantics { testTag = "ConditionOff" }
                    .fillMaxWidth(),
                enabled = state.run { validator.canEditCondition },
            )
            // The second option carries its own input for the condition.
            RadioButton(
                label = {
                    ConditionOption(state, bringIntoViewManager, context, tracker, analyticsSource)
                },
                selected = state.run { isConditionEnabled },
                onClick = {
                    onConditionSelected(tracker, state, analyticsSource, true)
                },
                modifier = Modifier
                    .semantics { testTag = "ConditionOn" }
                    .fillMaxWidth(),
                enabled = state.run { validator.canEditCondition },
            )
        }
    }
}
