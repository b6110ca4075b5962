/*
 * Displays an annotated summary, keeping its span styles, as a Material text whose top padding
 * comes from the section scope's small spacing.
 */
package mypayment.form.individual

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ui.form.NavigableFormSectionContentScope

class AnimatedSummaryText(val summary: AnnotatedString, private val scope: NavigableFormSectionContentScope) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The AnnotatedString itself is passed, not its plain text, so bold or colored spans
        // survive.
        Text(
            text = summary,
            modifier = Modifier.padding(top = scope.smallSpacing())
        )
    }
}
