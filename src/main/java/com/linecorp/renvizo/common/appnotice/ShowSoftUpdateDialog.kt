/*
 * Logs a message and shows an AppSoftUpdateDialogFragment that carries the event's current version
 * code, tagged with the class simple name.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentManager
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel.Event
import logging.Logger
import app.update.dialog.AppSoftUpdateDialogFragment

internal suspend fun AppNoticeSchedulerViewModel.Event.showSoftUpdateDialog(
    fragmentManager: FragmentManager
) {
    Logger.info("Displaying App Soft Update Notice Dialog...")
    // The receiver is cast to Event.SoftwareUpdate.AppUpdate, so any other event throws
    // ClassCastException before a dialog is created.
    AppSoftUpdateDialogFragment.newInstance(
        (this as Event.SoftwareUpdate.AppUpdate).currentVersionCode
    ).show(
        fragmentManager,
        AppSoftUpdateDialogFragment::class.simpleName
    )
}
