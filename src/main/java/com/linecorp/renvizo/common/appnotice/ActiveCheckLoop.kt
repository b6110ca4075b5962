/*
 * Clears the scheduler's active channel whenever hasTargetDialogFragment reports false for the
 * activity, checking repeatedly until the enclosing coroutine scope is cancelled.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import navigation.hasTargetDialogFragment

// Polls once a second while the scope is alive
private suspend fun CoroutineScope.activeCheckLoop(
    activity: FragmentActivity,
    appNoticeSchedulerViewModel: AppNoticeSchedulerViewModel
) {
    while (isActive) {
        if (!activity.hasTargetDialogFragment()) {
            appNoticeSchedulerViewModel.setActiveChannel(null)
        }
        // Cancellation also ends the loop here, because delay throws CancellationException.
        delay(1000L)
    }
}
