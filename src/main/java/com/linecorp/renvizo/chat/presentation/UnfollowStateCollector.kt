/*
 * Copies the thread summary's follow status into a mutable boolean state, reading it once per
 * collect call.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import app.chat.thread.FollowAction
import app.chat.thread.ThreadSummary

internal class UnfollowStateCollector(
    private val threadSummaryState: State<Result<ThreadSummary>>,
    private val followingState: MutableState<Boolean>,
) {
    fun collect() {
        val threadSummary = threadSummaryState.value.getOrNull()
        // Anything other than the unfollow status counts as following, including a missing
        // summary: null compared with the unfollow type is not equal, so the flag is true.
        followingState.value = threadSummary?.userStatus != FollowAction.Unfollow.type
    }
}
