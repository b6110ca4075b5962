/*
 * Logs a message and shows a new ForceUpdateDialogFragment through the given fragment manager,
 * tagged with the fragment class's simple name.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import logging.Logger
import app.update.dialog.ForceUpdateDialogFragment

internal suspend fun showForceUpdateDialog(fragmentManager: FragmentManager) {
    Logger.info("Displaying App Force Update Notice Dialog...")
    ForceUpdateDialogFragment.newInstance().show(
        fragmentManager,
        ForceUpdateDialogFragment::class.simpleName
    )
}
