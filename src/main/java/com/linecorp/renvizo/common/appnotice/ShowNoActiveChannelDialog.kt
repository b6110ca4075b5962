/*
 * Logs a message and shows a new NoActiveChannelDialogFragment, tagged with its simple class name.
 * Because show commits asynchronously, the dialog may not be attached yet when this returns.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import app.channel.dialog.NoActiveChannelDialogFragment
import logging.Logger

internal suspend fun showNoActiveChannelDialog(fragmentManager: FragmentManager) {
    Logger.info(
        "Displaying Invalid Deep Link (No Active Channel & No Channel specified in URL)..."
    )
    NoActiveChannelDialogFragment.newInstance().show(
        fragmentManager,
        NoActiveChannelDialogFragment::class.java.simpleName
    )
}
