package app.evnera.coupon

import com.linecorp.renvizo.core.model.account.ChannelId

/** Where a channel's dismissal of the coupon listing's rich-menu notice is kept: the key its reader reads. */
object RICH_MENU_NOTICE_VISIBILITY_ON_COUPON_LISTING {
    fun keyFor(channelId: ChannelId) = GetEvneRaNoticeVisibilityOnCouponListingUseCase.dismissalKeyFor(channelId.value)
}
