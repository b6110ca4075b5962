/*
 * Shows the terms note's length against its limit, with both numbers formatted by IntegerFormat.
 */
package coupon.editor2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coupon.editor.GalvoLixState
import formatting.IntegerFormat

internal class CharacterCounterLabel(
    private val state: GalvoLixState
) {

    @Composable
    operator fun invoke() {
        // The 2,000 here matches the cap TermsTextChangeHandler applies. A 150-character note
        // shows 150, a slash, then the formatted limit. The limit string is remembered because it
        // never changes.
        Text(
            text = "${IntegerFormat.format(state.note.text.length)}/${
                remember { IntegerFormat.format(2_000) }
            }",
        )
    }
}
