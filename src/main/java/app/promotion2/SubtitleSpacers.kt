package app.promotion2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

object SubtitleSpacers {

    @Composable
    fun TextVerticalSpacer() {
        // Fixed 2.dp vertical gap; a Spacer draws nothing and only takes up height.
        Spacer(modifier = Modifier.height(2.dp))
    }

    fun AnnotatedString.Builder.appendIndentText() {
        // The indent is three literal spaces, so its width follows the current font.
        append("   ")
    }

    /** The gap between the subtitle's inline icon and its text: one space. */
    fun AnnotatedString.Builder.appendSeparator() {
        append(" ")
    }

}
