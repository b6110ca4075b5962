package editor.main.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.form.ImageContextualAction

/** The image's action menu as the onboarding's product preview calls it: the primary image can't be set as primary again. */
@Composable
internal fun ActionMenuContent(shouldDisableAsPrimary: Boolean, onAction: (ImageContextualAction) -> Unit, modifier: Modifier = Modifier) =
    ActionMenuContent(isPrimary = shouldDisableAsPrimary, onClick = onAction, modifier = modifier)
