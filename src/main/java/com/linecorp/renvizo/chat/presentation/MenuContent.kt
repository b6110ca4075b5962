/*
 * Renders the area under the chat input for the more-options and sticker states. Each call
 * composes both the option menu and the sticker panel, and the ChatInputCommand passed in decides
 * which one is visible. Menu entries send an analytics event and then open the quick-reply sheet
 * or navigate to the order or product screen. Order and product are locked by
 * fragment.disallowWebViewPagesInBubble, and order also by the payment schedule check. The sticker
 * panel selects on the first tap and sends on a second tap, using the sticker view model.
 */
package com.linecorp.renvizo.chat.presentation

import analytics.AnalyticsEvent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import com.linecorp.renvizo.chat.order.presentation.ChatOrderType
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.ui.model.MenuItem
import mypayment2.MyPaymentSchedule
import mypayment2.ShopRegistrationStatus
import app.chat.ui.ChatMoreOptionPanel
import chat.quickreply.bottomsheet.QuickReplyBottomSheetFragment
import resources.R
import shopinfo.ShopInfo
import sticker.panel.StickerPanel

/**
 * Holds the fragment and State holders rather than values, so each invoke reads the current shop,
 * registration, query and package results and recomposes when they change.
 */
internal class MenuContent(
    private val fragment: ChatFragment,
    private val shopInfo: State<Result<ShopInfo>>,
    private val registrationStatus: State<Result<ShopRegistrationStatus>>,
    private val stickerQuery: State<String>,
    private val stickerPackages: State<Result<List<StickerPackage>>>,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, state: ChatInputCommand) {
        // Both panels take their visibility from the same state, so at most one is visible; any
        // other command hides both.
        val isMenuVisible = state == ChatInputCommand.DISPLAY_MENU_OPTIONS
        // Items keep their listed order, and the last two are built with isVisible = false and an
        // empty action. Each quick-reply tap creates a new bottom sheet and stores it on the
        // fragment; setStyle runs before show because DialogFragment ignores a style set after its
        // dialog exists. The product item is locked whenever web view pages are disallowed in the
        // bubble, and tapping it then shows the questionnaire-disabled notice.
        ChatMoreOptionPanel(
            visible = isMenuVisible,
            menuItems =
                listOf(
                    MenuItem(
                        icon = { Image(painterResource(R.drawable.ic_menu_quick_reply), contentDescription = null) },
                        label = stringResource(id = R.string.chat2_menu_quick_reply),
                        onActionClick = {
                            val event =
                                AnalyticsEvent.create(
                                    "screen" to "chatroom",
                                    "clickTarget" to "click-quickreply-icon",
                                )
                            fragment.sendCustomTrackingEvent(event)
                            fragment.quickReplyBottomSheet = QuickReplyBottomSheetFragment.createFragment()
                            fragment.quickReplyBottomSheet.setStyle(
                                DialogFragment.STYLE_NORMAL,
                                R.style.AppTheme_BottomSheetDialog,
                            )
                            fragment.quickReplyBottomSheet.show(
                                fragment.requireActivity().supportFragmentManager,
                                QuickReplyBottomSheetFragment.Tag,
                            )
                        },
                    ),
                    MenuItem(
                        icon = { Image(painterResource(R.drawable.ic_menu_order), contentDescription = null) },
                        label = stringResource(id = R.string.chat2_menu_order),
                        isEnabled =
                            remember(fragment.disallowWebViewPagesInBubble, shopInfo.value, registrationStatus.value) {
                                // remember is keyed on the flag and both current results, so a
                                // change in any of them at recomposition rebuilds the derived
                                // state; .value then yields the boolean for isEnabled.
                                derivedStateOf {
                                    // Whatever dataOrNull yields is passed on, so a null shop,
                                    // null enforcement type or null registration reaches
                                    // isEligible as null. Enabling needs eligibility and the flag
                                    // off: eligible true with disallow true gives false.
                                    MyPaymentSchedule.isEligible(
                                        shopInfo.value
                                            .dataOrNull()
                                            ?.myPaymentEnforcementType
                                            ?.toPeriod(),
                                        registrationStatus.value.dataOrNull(),
                                    ) and !fragment.disallowWebViewPagesInBubble
                                }
                            }.value,
                        onActionClick = {
                            fragment.sendCustomTrackingEvent(
                                AnalyticsEvent.create(
                                    "screen" to "chatroom",
                                    "clickTarget" to "click-create-order-icon",
                                ),
                            )
                            fragment.navigateToChatOrderScreen(ChatOrderType.ORDER_CREATOR)
                        },
                        onLockClick = {
                            if (MyPaymentSchedule.isEligible(
                                    shopInfo.value
                                        .dataOrNull()
                                        ?.myPaymentEnforcementType
                                        ?.toPeriod(),
                                    registrationStatus.value.dataOrNull(),
                                ) and fragment.disallowWebViewPagesInBubble
                            ) {
                                // The notice appears only when the schedule check passes but the
                                // bubble flag locks the item; a lock caused by failed eligibility
                                // shows no message.
                                fragment.transientMessageViewModel.showLong(
                                    fragment.getString(
                                        R.string.mypayment_open_dxps_notice_cannot_use_coupon_by_status,
                                    ),
                                )
                            }
                        },
                    ),
                    MenuItem(
                        icon = { Image(painterResource(R.drawable.ic_menu_product), contentDescription = null) },
                        label = stringResource(id = R.string.chat2_menu_product),
                        isEnabled = !fragment.disallowWebViewPagesInBubble,
                        onActionClick = {
                            fragment.sendCustomTrackingEvent(
                                AnalyticsEvent.create(
                                    "screen" to "chatroom",
                                    "clickTarget" to "click-product-icon",
                                ),
                            )
                            fragment.navigateToChatProductScreen()
                        },
                        onLockClick = {
                            fragment.transientMessageViewModel.showLong(
                                fragment.getString(R.string.mypayment_chat_general_features_questionnaire_disabled_message),
                            )
                        },
                    ),
                    MenuItem(
                        icon = { Image(painterResource(R.drawable.ic_menu_12), contentDescription = null) },
                        label = stringResource(id = R.string.chat2_menu_12),
                        isVisible = false,
                        onActionClick = {},
                    ),
                    MenuItem(
                        icon = { Image(painterResource(R.drawable.ic_line_howto), contentDescription = null) },
                        label = stringResource(id = R.string.chat2_menu_howto),
                        isVisible = false,
                        onActionClick = {},
                    ),
                ),
        )
        // The query string is the panel key and the package Result is passed unchanged. Retry is a
        // bound reference to the stickerPackages object read during this composition.
        StickerPanel(
            modifier = Modifier.fillMaxWidth(),
            visible = state == ChatInputCommand.DISPLAY_STICKER,
            key = stickerQuery.value,
            packages = stickerPackages.value,
            onRetryClick = fragment.stickerViewModel.stickerPackages::refresh,
            onStickerItemClick = { sticker ->
                if (sticker != fragment.stickerViewModel.selectedSticker.value) {
                    // A tap on any sticker other than the current selection only selects it; the
                    // comparison uses equals.
                    fragment.stickerViewModel.selectSticker(sticker)
                } else {
                    // A tap on the already selected sticker sends it: tapping A selects A, tapping
                    // A again sends A, and tapping B then selects B.
                    fragment.sendSticker(sticker)
                }
            },
            onStickerPackageClick = { stickerPackage ->
                fragment.stickerViewModel.selectStickerPackage(stickerPackage.packageId)
            },
        )
    }
}
