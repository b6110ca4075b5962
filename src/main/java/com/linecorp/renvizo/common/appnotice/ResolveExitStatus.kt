/*
 * Runs the action that getDialogFragment returns for the given event and returns its result, or
 * null when getDialogFragment returns none.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.resolveExitStatus(
    appNoticeSchedulerViewModel: AppNoticeSchedulerViewModel,
    activity: FragmentActivity,
    exitStatus: AppNoticeSchedulerViewModel.Event
) = appNoticeSchedulerViewModel.getDialogFragment(
    activity,
    exitStatus
)?.let { action -> action() }
