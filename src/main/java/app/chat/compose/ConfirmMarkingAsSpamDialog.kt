/*
 * Builds the content of a confirmation dialog by handing CallToActionDialogContent a title, body
 * text and two buttons. The title, the body and the confirm button label all use the same
 * confirmation string. The confirm button uses the danger colours and calls onConfirm, and the
 * outlined button calls onCancel. Closing the dialog after either callback is up to the caller.
 */
package app.chat.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton

/**
 * The modifier applies only to the outer dialog content, and both buttons fill the width whatever
 * modifier is passed.
 */
@Composable
internal fun ConfirmMarkingAsSpamDialogContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CallToActionDialogContent(
        modifier = modifier,
        title = {
            Text(stringResource(R.string.pf_chat_action_channel_mention_spam_block_confirm))
        },
        text = {
            Text(stringResource(R.string.pf_chat_action_channel_mention_spam_block_confirm))
        },
        dialogCta = {
            Button(
                buttonStyle = ButtonDefaults.defaultDangerButtonColors(),
                onClick = onConfirm,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.pf_chat_action_channel_mention_spam_block_confirm))
            }
            CtaSpacer()
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.renvizo_chat_commoncancel))
            }
        },
    )
}
