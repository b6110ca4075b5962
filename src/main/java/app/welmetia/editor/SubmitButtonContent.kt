/*
 * Maps Create to the next label, Edit to save and Duplicate to create, matching the action names
 * SubmitAction logs for those same modes.
 */
package app.welmetia.editor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.form.FormState
import app.ui.component.ButtonRowScope
import app.welmetia.R

// Submit button label, chosen by the editor mode.
internal class SubmitButtonContent(private val formState: FormState) {
    @Composable
    operator fun invoke(buttonScope: ButtonRowScope) {
        Text(
                text = stringResource(id = when (formState.mode) {
                    FormState.Mode.Create -> R.string.w_promotions_btn_next
                    FormState.Mode.Edit -> R.string.w_promotions_btn_save
                    FormState.Mode.Duplicate -> R.string.w_promotions_btn_create
                }),
        )
    }
}
