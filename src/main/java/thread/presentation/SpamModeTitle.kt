package thread.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import designsystem.R
import spam.detection.SpamMode

/** The name of a thread list's folder: all chats or spam. */
@Composable
fun SpamMode.getTitle(): String = stringResource(if (this == SpamMode.Default) R.string.chat_folder_all else R.string.chat_folder_spam)
