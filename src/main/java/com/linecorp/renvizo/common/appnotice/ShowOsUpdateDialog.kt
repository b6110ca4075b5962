/*
 * Logs a message and shows an OsCompatNoticeDialogFragment built from the given version code
 * number. It is added to the fragment manager with the class simple name as its tag.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import logging.Logger
import app.update.dialog.OsCompatNoticeDialogFragment

internal suspend fun showOsUpdateDialog(
    currentVersionCodeNumber: Long,
    fragmentManager: FragmentManager
) {
    Logger.info("Displaying OS Update Notice Dialog...")
    OsCompatNoticeDialogFragment.newInstance(
        currentVersionCodeNumber
    ).show(
        fragmentManager,
        OsCompatNoticeDialogFragment::class.simpleName
    )
}
