/*
 * Builds a composable that shows a summary's formatted value as text and copies text to the
 * clipboard when it is tapped.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.ui.unboundedClickable
import dashboard.viewmodel.NewOrReturningCustomerRatioSummary
import dashboard.viewmodel.formatValue
import androidx.compose.material.Text

/**
 * The returned lambda formats the Long it receives with summary.formatValue; the click handler
 * comes from platformValueSetter, so copyValue runs on each tap rather than at composition.
 */
@Composable
private fun animatedPlatformText(
    summary: NewOrReturningCustomerRatioSummary,
    clipboard: ClipboardManager,
    copyValue: () -> AnnotatedString,
): @Composable (Long) -> Unit =
    {
        Text(
            text = summary.formatValue(it),
            modifier =
                Modifier.unboundedClickable(
                    onClick =
                        platformValueSetter(clipboard, copyValue),
                ),
        )
    }
