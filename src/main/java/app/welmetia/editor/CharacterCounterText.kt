/*
 * Shows the current promotion text length against a fixed limit, e.g. 42 characters gives
 * "42/100".
 */
package app.welmetia.editor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.form.FormState

internal class CharacterCounterText(private val formState: FormState) {
    @Composable
    operator fun invoke() {
        Text(
                text = formState.promotion.text.length.toString() + "/" + 100, )
    }
}
