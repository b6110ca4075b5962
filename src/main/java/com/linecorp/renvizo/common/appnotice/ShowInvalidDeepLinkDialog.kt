/*
 * Logs a message and shows a new FailureTargetDialogFragment on the given fragment manager, using
 * the class's Java simple name as the fragment tag.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import app.channel.dialog.FailureTargetDialogFragment
import logging.Logger

internal suspend fun showInvalidDeepLinkDialog(fragmentManager: FragmentManager) {
    Logger.info("Displaying Invalid Deep Link (No Channel specified)...")
    FailureTargetDialogFragment.newInstance().show(
        fragmentManager,
        FailureTargetDialogFragment::class.java.simpleName
    )
}
