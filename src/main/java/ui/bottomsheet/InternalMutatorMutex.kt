/*
 * Serialises suspending mutations by priority. mutate cancels a running job of equal or lower
 * priority, or fails if a higher one runs, then waits on a mutex so blocks never overlap.
 * tryMutate ignores priority and runs only if the mutex is free.
 */
package ui.bottomsheet

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import app.ui.layout.i0_2

internal class InternalMutatorMutex {
    private val currentMutation = AtomicReference<PriorityJob?>(null)
    private val mutatorMutex = Mutex()

    private fun tryUpdateMutation(priority: PriorityJob) {
        while (true) {
            val previousJob = currentMutation.get()
            // Ties do not throw, so a newer call of equal priority replaces the running one.
            if (previousJob != null && !priority.isAtLeastAsHighPriorityAs(previousJob)) {
                // Previous job is higher priority than us, we should cancel
                throw CancellationException("Current mutation had a higher priority")
            }
            // Retries when another caller changed the slot between get and compareAndSet.
            if (currentMutation.compareAndSet(previousJob, priority)) {
                // We were able to update, try and cancel any previous job if it exists
                previousJob?.cancel()
                return
            }
        }
    }

    suspend fun <R> mutate(
        priority: i0_2,
        block: suspend () -> R,
    ) = coroutineScope {
        val alreadyUnlocked = coroutineContext[Job]!!
        val newMutation = PriorityJob(priority, alreadyUnlocked)
        tryUpdateMutation(newMutation)
        // Locking after cancelling makes the new block wait until the cancelled one has left its
        // finally blocks.
        mutatorMutex.lock()
        try {
            try {
                block()
            } finally {
                // Clears the slot only if it still holds this mutation, so a newer one that
                // replaced it is kept.
                currentMutation.compareAndSet(newMutation, null)
            }
        } finally {
            mutatorMutex.unlock()
        }
    }

    fun tryMutate(block: () -> Unit): Boolean {
        val acquired = mutatorMutex.tryLock()
        if (acquired) {
            try {
                block()
            } finally {
                mutatorMutex.unlock()
            }
        }
        return acquired
    }

    private class PriorityJob(
        private val priority: i0_2,
        private val job: Job,
    ) {
        fun isAtLeastAsHighPriorityAs(other: PriorityJob): Boolean {
            return this.priority.compareTo(other.priority) >= 0
        }

        fun cancel() {
            job.cancel()
        }
    }
}
