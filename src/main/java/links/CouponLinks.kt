package links

import android.content.Context
import android.net.Uri
import shopinfo.ShopInfo
import app.coupon.ui.getCouponBaseUri as couponBaseUri

/** The shop's coupon page (app.coupon.ui's), in the named form that the coupon listing's action bar calls. */
fun getCouponBaseUri(shopInfo: ShopInfo, context: Context): Uri = shopInfo.couponBaseUri(context)
