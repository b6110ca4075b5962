package designsystem

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The design system's buttons under the names that the quick reply sheet's delete dialog imports them by.

@Composable
fun ApplinePrimaryButton(onClick: () -> Unit, modifier: Modifier, colors: ButtonColors, content: @Composable ButtonScope.() -> Unit) =
    PrimaryButton(onClick, modifier, colors = colors, content = content)

@Composable
fun ApplineSecondaryButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ButtonScope.() -> Unit) =
    OutlinedButton(onClick, modifier, text = content)

object ApplineButtonDefaults {
    /** A destructive action's button (delete). */
    @Composable
    fun dangerColors(): ButtonColors = app.ui.component.ButtonDefaults.defaultDangerButtonColors()
}
