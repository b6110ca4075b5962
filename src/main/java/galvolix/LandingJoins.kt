package galvolix

import app.coupon.route.CouponRoute
import app.coupon.viewmodel.CouponListingViewModel
import com.linecorp.renvizo.core.model.account.ChannelId

/** The listing's channel, under the name that the create landing hands to the editor's route. */
internal val CouponListingViewModel.navigation: ChannelId get() = ChannelId(channelId)

/** An editor route's text, in the property form that the create landing navigates by. */
internal val CouponRoute.GalvoLixRoute.route: String get() = getRoute()
