/*
 * Turns the current account and thread summary into the chat's follow status text and writes it to
 * a shared mutable state. Each call of invoke reads both states once and checks the thread's
 * follow status before the account. It then stores a localized string taken from the owning
 * ChatFragment. When neither case applies, the message state keeps whatever it already held.
 */
package com.linecorp.renvizo.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.account.Account
import kotlinx.coroutines.CoroutineScope
import res.R
import app.chat.thread.FollowAction
import app.chat.thread.ThreadSummary

/**
 * Sets the follow status message: a "not following" note when the user has unfollowed,
 * otherwise a suggestion to follow the account.
 */
internal class AccountFollowStatusUpdater(
    @JvmField
    val `this$0`: ChatFragment,
    @JvmField
    val `$account$delegate`: State<Result<Account?>?>,
    @JvmField
    val `$threadSummary$delegate`: State<Result<ThreadSummary?>?>,
    @JvmField
    val `$followStatusMessage$delegate`: MutableState<String?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val account: Account? = this@AccountFollowStatusUpdater.`$account$delegate`.value?.getOrNull()
        val threadSummary: ThreadSummary? = this@AccountFollowStatusUpdater.`$threadSummary$delegate`.value?.getOrNull()
        // This check comes first, so a thread whose userStatus equals FollowAction.Unfollow.type
        // gets the not-following note even if the account has loaded. A null summary makes the
        // comparison false.
        if (threadSummary?.userStatus == FollowAction.Unfollow.type) {
            this@AccountFollowStatusUpdater.`$followStatusMessage$delegate`.value = this@AccountFollowStatusUpdater.`this$0`.getString(R.string.chatNotFollowingOfficialAccountMessage)
        } else if (account != null) {
            // One space joins the suggestion to the display name, so a display name "Shop" yields
            // the suggestion text followed by " Shop".
            this@AccountFollowStatusUpdater.`$followStatusMessage$delegate`.value = this@AccountFollowStatusUpdater.`this$0`.getString(R.string.chatPlzConsiderFollowingAccount) + " " + account.displayName
        }
    }
}
