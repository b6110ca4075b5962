/*
 * Holds one shared composable lambda for a button row's content, showing a text label read from
 * string resources.
 */
package chat.quickreply.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StyleIds
import app.ui.component.ButtonRowScope

internal object QuickReplyEditorComposables {
    val textButtonLambda: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(StyleIds.editorTextButtonLabel))
    }
}
