package com.linecorp.renvizo.common.appnotice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class InitializeCoroutine(
    private val owner: LifecycleOwner,
    private val model: AppNoticeSchedulerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // owner must be a FragmentActivity or a Fragment. Any other LifecycleOwner throws
        // ClassCastException, and a detached Fragment makes requireActivity throw
        // IllegalStateException.
        val activity = when (owner) {
            is FragmentActivity -> owner
            else -> (owner as Fragment).requireActivity()
        }

        /** DEV-NOTE: This scope does not necessarily run on [Dispatchers.Main] and is expected to
         * switch to [Dispatchers.Main] when executing UI-relevant logic */
        scope.launch { ActiveCheckLoop(activity, model) }
        // Both launched jobs are children of scope, so cancelling scope cancels both of them.
        scope.launch(Dispatchers.IO) { ScheduleStatusCoroutine(model, owner, activity).invoke(this) }
    }
}
