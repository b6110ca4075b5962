package app.coupon.ui

import android.content.Context
import android.net.Uri
import com.linecorp.renvizo.core.model.coupon.Coupon
import shopinfo.ShopInfo

/** The coupon's link in the call form of the detail's share action. */
fun getCouponUri(shopInfo: ShopInfo, context: Context, coupon: Coupon): Uri = shopInfo.getCouponUri(context, coupon)
