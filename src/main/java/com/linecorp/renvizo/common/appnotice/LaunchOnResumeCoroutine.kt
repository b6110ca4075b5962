/*
 * Runs block through ResumedBlockCoroutine each time the owner reaches RESUMED. repeatOnLifecycle
 * cancels that run when the owner drops below RESUMED and starts a fresh one on the next resume.
 */
package com.linecorp.renvizo.common.appnotice

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LaunchOnResumeCoroutine(
    private val owner: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    /**
     * Suspends until the owner's lifecycle is destroyed.
     */
    suspend operator fun invoke() {
        val lifecycle = owner.lifecycle
        /**
         * Ref:
         * [androidx.lifecycle.PausingDispatcher.shouldDispatch]
         * [androidx.lifecycle.PausingDispatcherKt.whenStateAtLeast]
         * [androidx.compose.ui.platform.CompositionLocalLifecycleOwnerProvider]
         */
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedBlockCoroutine(block).invoke(scope = this)
        }
    }
}
