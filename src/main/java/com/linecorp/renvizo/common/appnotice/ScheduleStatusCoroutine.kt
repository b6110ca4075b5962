/*
 * Runs DialogLoopCoroutine under the limit from model.timing.timeout(). When the limit passes
 * first, the loop is cancelled and the whole seconds are logged.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

class ScheduleStatusCoroutine(
    private val model: AppNoticeSchedulerViewModel,
    private val owner: LifecycleOwner,
    private val activity: FragmentActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null result means the event loop was stopped by the timeout
        withTimeoutOrNull(model.timing.timeout()) {
            // Passing the timeout's own scope lets the loop's isActive check turn false once the
            // timeout fires.
            DialogLoopCoroutine(owner, model, activity).invoke(scope = this)
        } ?: Logger.info("Stopped DialogScheduler after ${model.timing.timeout().inWholeSeconds} seconds")
    }
}
