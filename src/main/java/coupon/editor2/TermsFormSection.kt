/*
 * Builds the terms-and-conditions text field from shared GalvoLixState and small helpers.
 * TermsTextChangeHandler writes edits back and clears the field's error. TermsSemanticsApplier
 * sets a test tag and error semantics. TermsFillHandler logs taps, CharacterCounterLabel shows
 * length against 2,000, and TermsTextFieldContent renders the error. Error highlighting follows
 * whether state.cart contains TermsAndConditions.
 */
package coupon.editor2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.ui.onTap
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import ui.form.FormTextField
import scroll.FieldBringIntoViewRequesters
import scroll.bringIntoViewRequester
import tracking.AnalyticsTracker

internal class TermsFormSection(
    private val state: GalvoLixState,
    private val bringIntoView: FieldBringIntoViewRequesters,
    private val context: Context,
    private val analytics: AnalyticsTracker?,
    private val screen: String
) {

    @Composable
    operator fun invoke(section: ColumnScope) {
        // This is read once per composition and reused for both enabled and onTap, so the two
        // always agree.
        val editable = state.validator.canEditTerms()
        // Keyed on state, so one handler instance survives recompositions and is replaced only
        // when a different state object arrives. The other helpers here are rebuilt on every
        // composition.
        val onValueChange = remember(state) {
            TermsTextChangeHandler(
                state = state
            )
        }
        // minLines = 6 keeps the box six lines tall even when it is empty. The keyboard requests
        // sentence capitalization and autocorrect.
        FormTextField(
            value = state.note,
            onValueChange = onValueChange,
            modifier = Modifier
                .bringIntoViewRequester(
                    CouponFormField.TermsAndConditions,
                    bringIntoView
                )
                .semantics(
                    properties = TermsSemanticsApplier(
                        state = state,
                        context = context
                    )
                )
                .onTap(
                    editable,
                    TermsFillHandler(
                        analytics = analytics,
                        screen = screen
                    )
                ),
            enabled = editable,
            label = MainEditorComposables.termsLabel,
            bottomCorner = { CharacterCounterLabel(state)() },
            placeholder = MainEditorComposables.termsPlaceholder,
            supporting = { TermsTextFieldContent(state)(it) },
            error = CouponFormField.TermsAndConditions in state.cart,
            options = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = true,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default
            ),
            minLines = 6
        )
    }
}
