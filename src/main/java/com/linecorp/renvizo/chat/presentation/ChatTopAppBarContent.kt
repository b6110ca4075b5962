/*
 * Draws the stack of banners at the top of the chat screen and reports banner taps to an optional
 * tracker. The disconnect banner depends only on network status. When isBannerVisible is true, the
 * status banner shows and the blocked and fee banners are held back. Otherwise, the thread
 * summary's user status chooses between the blocked banner and the enforcement and fee banners.
 * Those last two also need a non-blank channel id from the fragment's chat view model.
 */
package com.linecorp.renvizo.chat.presentation

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import component.BannerVisibility
import component.ChatBlockedByBuyerBanner
import component.NetworkDisconnectedBanner
import fee.FeeType
import mypayment.CommissionFeeBanner
import app.mypayment.component.EnforcementBanner
import app.chat.thread.FollowAction
import app.chat.thread.ThreadSummary

internal class ChatTopAppBarContent(
    private val isBannerVisible: Boolean,
    private val networkStatus: State<NetworkStatus>,
    private val threadSummaryState: State<Result<ThreadSummary>>,
    private val fragment: ChatFragment,
    private val tracker: AnalyticsTracker?,
) {
    // Content of the chat top app bar, drawn in the app bar's scope.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        NetworkDisconnectedBanner(
            isNetworkDisconnected = networkStatus.value == NetworkStatus.Disconnected
        )

        BannerVisibility(isVisible = isBannerVisible) {
            ChatStatusBanner()
        }

        val threadSummary = threadSummaryState.value.getOrNull()
        // If getOrNull yields null, the safe call makes this comparison false, so the summary
        // counts as followed and the fee banners become eligible.
        val isUnfollowed = threadSummary?.userStatus == FollowAction.Unfollow.type

        // Show ChatBlockedByBuyerBanner if user is blocked.
        ChatBlockedByBuyerBanner(isVisible = isUnfollowed && !isBannerVisible)

        // At most one of this block and the blocked banner can show, and neither shows while the
        // status banner is visible.
        BannerVisibility(isVisible = !isUnfollowed && !isBannerVisible) {
            // A blank channel id becomes null, so neither the enforcement banner nor the fee
            // banner is drawn for it.
            val channelId = fragment.chatViewModel.channelId.ifBlank { null }

            if (channelId != null) {
                // Enforcement Banner
                EnforcementBanner(
                    channelId = channelId,
                    onDownloadWorksApp = {
                        tracker?.track(AnalyticsEvent.of("chatroom", "register_npm"))
                    },
                )

                // Commission Fee Banner
                CommissionFeeBanner(
                    channelId = channelId,
                    onClickLearnMore = { feeType ->
                        val actionName = when (feeType) {
                            // Because this when is used as an expression, it must cover every
                            // FeeType, and any new fee type needs its own action name here.
                            FeeType.CommissionFee -> {
                                "ls_commission_fee_learn_more"
                            }

                            FeeType.LiveCommerceFee -> {
                                "ls_live_fee_learn_more"
                            }
                        }
                        tracker?.track(AnalyticsEvent.of("chatroom", actionName))
                    },
                )
            }
        }
    }
}
