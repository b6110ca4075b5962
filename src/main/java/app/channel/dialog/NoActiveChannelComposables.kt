/*
 * Supplies the title, message and button-label slots for the no-active-channel dialog; each one
 * shows a single localized string from ChannelDialogStrings.
 */
package app.channel.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.channel.res.ChannelDialogStrings
import app.ui.component.ButtonRowScope
import androidx.compose.material.Text

object NoActiveChannelComposables {
    val titleText: @Composable () -> Unit = {
        Text(stringResource(ChannelDialogStrings.noActiveChannelTitle))
    }

    val messageText: @Composable () -> Unit = {
        Text(stringResource(ChannelDialogStrings.noActiveChannelMessage))
    }

    /**
     * The ButtonRowScope receiver makes this usable as the content parameter of Button.
     */
    val button: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(ChannelDialogStrings.noActiveChannelButton))
    }
}
