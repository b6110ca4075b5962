/*
 * Runs a polling loop that hands queued notice events, one per pass, to ResolveExitStatus on the
 * main thread. Each pass first waits model.timing.nextDelay(). It then polls only when the owner
 * is at least RESUMED, the queue is non-empty and NavigationDialogChecker finds no target dialog
 * fragment on the activity.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import logging.Logger
import fragment.navigation.NavigationDialogChecker

class DialogLoopCoroutine(
    private val owner: LifecycleOwner,
    private val model: AppNoticeSchedulerViewModel,
    private val activity: FragmentActivity,
) {
    /**
     * Returns true when the loop ends because the scope is no longer active, and Unit after
     * logging any Exception that escapes the loop.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any = try {
        Logger.info("Initiated a new DialogScheduler event loop for Fragment: \"${owner::class.java.simpleName}\"")

        while (scope.coroutineContext.isActive) {
            delay(model.timing.nextDelay())

            /** @see [LaunchOnResumeCoroutine] */
            val isResumed = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            if (!isResumed) continue

            val notBusyShowingDialog = !NavigationDialogChecker.hasTargetDialogFragment(activity)
            // Both checks run before polling, so an event stays queued while a dialog is showing.
            if (model.eventQueue.isEmpty() || !notBusyShowingDialog) continue

            // A poll that throws ArrayIndexOutOfBoundsException or returns null skips to the next
            // pass instead of ending the loop.
            val event = try {
                model.eventQueue.poll()
            } catch (e: ArrayIndexOutOfBoundsException) {
                /** @see [java.util.PriorityQueue.poll] */
                continue
            } ?: continue

            Logger.info("\uD83D\uDC41\uFE0F Peeked: $event (Queue: ${model.eventQueue})")

            //<editor-fold desc="🐞 Keep track of peeked event">
            model.onEventPeeked(event)
            //</editor-fold>

            /** Resolve the event on the main thread */
            withContext(Dispatchers.Main) { ResolveExitStatus(model, activity, event) }
        }
        true
    } catch (e: Exception) {
        Logger.error(e, "Stopped DialogScheduler loop for Fragment: \"${owner::class.java.simpleName}\"")
        Unit
    }
}
