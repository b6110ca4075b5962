/*
 * Picks the title string from formState.mode each time it composes, so a mode change in the form
 * state updates the title on the next recomposition.
 */
package app.welmetia.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.form.FormState
import app.welmetia.R

// App bar title, chosen by the editor mode.
internal class ModeTitleContent(private val formState: FormState) {
    @Composable
    operator fun invoke(appBarScope: ColumnScope) {
        Text(
                text = stringResource(id = when (formState.mode) {
                    FormState.Mode.Create -> R.string.w_promotions_title_create
                    FormState.Mode.Edit -> R.string.w_promotions_title_edit
                    FormState.Mode.Duplicate -> R.string.w_promotions_title_duplicate
                }),
        )
    }
}
