package app.channel.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.channel.res.ChannelDialogStrings
import app.ui.component.ButtonRowScope
import s0.b

/**
 * Slot lambdas for the failure-target dialog, held in an object so each is built once and reused.
 */
object FailureTargetComposables {
    val titleText: @Composable () -> Unit = {
        b(stringResource(ChannelDialogStrings.failureTargetTitle))
    }

    val messageText: @Composable () -> Unit = {
        b(stringResource(ChannelDialogStrings.failureTargetMessage))
    }

    val button: @Composable ButtonRowScope.() -> Unit = {
        b(stringResource(ChannelDialogStrings.failureTargetButton))
    }
}
