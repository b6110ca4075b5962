/*
 * Wraps ChatNoteFragment in a full-screen WrapperDialogFragment topped by a Compose app bar that
 * shows the chat note title and a back button. Tapping the back button calls the host activity's
 * onBackPressed.
 */
package com.linecorp.renvizo.chat.note.presentation

import androidx.annotation.Keep
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.linecorp.renvizo.common.base.presentation.WrapperDialogFragment
import app.ui.component.MyShopAppBar
import app.resources2.StyleIds

@Keep
class ChatNoteDialogFragment: WrapperDialogFragment() {
    /**
     * This is a getter, so every read builds a new ChatNoteFragment instance.
     */
    override val fragment: Fragment get() = ChatNoteFragment()
    override val fullScreen: Boolean = true
    override val appBar: @Composable () -> Unit = {
        MyShopAppBar(
            title = { Text(stringResource(StyleIds.chatNoteTitle)) },
            navigationIcon = { BackButton(onClick = { requireActivity().onBackPressed() }) }
        )
    }
}
