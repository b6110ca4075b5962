/*
 * Shows a summary as a title in plain, trimmed text, with top padding taken from the section
 * scope's small spacing.
 */
package mypayment.form.individual

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ui.form.NavigableFormSectionContentScope

class AnimatedTitleText(val summary: AnnotatedString, private val scope: NavigableFormSectionContentScope) {
    @Composable
    fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Using .text drops every span style, and trim removes leading and trailing whitespace, so
        // "  Name  " is shown as "Name" without styling.
        Text(
            text = summary.text.trim(),
            modifier = Modifier.padding(top = scope.smallSpacing())
        )
    }
}
