/*
 * Renders a rounded card with a switch that turns an instant purchase discount on and off, plus a
 * field for its amount. The card keeps no discount state of its own: every toggle or edit goes out
 * through onDiscountChange as a checked flag and a field value, which the caller must pass back
 * in. The amount field exists only while checked is true. Turning the switch on therefore reports
 * the change, waits one frame, then focuses the field and reports the value again with all its
 * text selected.
 */
package product.editor.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import ui.form.FormTextField
import ui.form.FormTextStyles
import app.ui.component.Switch
import app.ui.ThousandsSeparatorTransformation
import app.ui.AppColors.backgroundColor
import app.ui.formatDecimal
import error.Error
import error.errorMessages

/**
 * The errors list drives both the field's error state and its supporting text; a null or empty
 * list leaves the field out of its error state.
 */
@Composable
fun InstantDiscountSection(
    checked: Boolean,
    value: TextFieldValue,
    onDiscountChange: (checked: Boolean, discount: TextFieldValue) -> Unit,
    errors: List<Error>?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Attached to the amount field so the switch handler can move focus there; remember keeps the
    // same requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Scope tied to this composition, used to run the delayed focus step after the switch is
    // turned on.
    val cs = rememberCoroutineScope()

    Surface(
        {},
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        elevation = 0.dp,
    ) {
        // Sets a base style with centred line height and no font padding, which the headline and
        // body styles below are merged onto.
        ProvideTextStyle(
            TextStyle(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None,
                ),
            )
        ) {

            Column(
                modifier = Modifier.padding(12.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ProvideTextStyle(FormTextStyles.headlineStyle) {
                        Text("Instant Discount")
                    }
                    // The first callback only flips the flag and keeps the current value; when
                    // switching off, nothing else happens.
                    Switch(
                        checked,
                        onCheckedChange = {
                            onDiscountChange(it, value)
                            cs.launch {
                                // Focus the field after the next frame and select its whole text
                                awaitFrame()
                                // The frame wait is needed because the field inside
                                // AnimatedVisibility is not composed, and its focusRequester not
                                // attached, until the caller recomposes with checked true.
                                if (it) {
                                    focusRequester.requestFocus()
                                    // Re-reports the value captured when the switch was clicked,
                                    // now selecting its whole text. For example, "150" gets
                                    // TextRange(0, 3), so typing replaces the old amount.
                                    onDiscountChange(it, value.copy(selection = TextRange(0, value.text.length)))
                                }
                            }
                        },
                        enabled = enabled,
                    )
                }

                ProvideTextStyle(FormTextStyles.bodyStyle) {
                    Text(
                        "The customer will have a choice of paying at full price or with an instant purchase discount at the checkout point"
                    )
                }

                // The value stays with the caller while the field is hidden, so switching back on
                // shows the earlier amount again.
                AnimatedVisibility(checked) {

                    // Each edit's text goes through formatDecimal before it is reported, while the
                    // edit's cursor and selection are kept; the thousands separator transformation
                    // changes only what is displayed, not the reported text.
                    FormTextField(
                        value,
                        onValueChange = {
                            onDiscountChange(checked, it.copy(text = it.text.formatDecimal()))
                        },
                        modifier = Modifier.padding(top = 12.dp).focusRequester(focusRequester),
                        enabled = enabled,
                        supportingText = {
                            Text(text = errors?.errorMessages() ?: "")
                        },
                        placeholder = {
                            Text("0")
                        },
                        isError = !errors.isNullOrEmpty(),
                        visualTransformation = ThousandsSeparatorTransformation(),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                    )
                }
            }
        }
    }
}
