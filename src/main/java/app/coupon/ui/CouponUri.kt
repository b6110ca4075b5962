/*
 * Builds a shop's coupon web links: the base URL from a string resource, then the shop's searchId,
 * then "coupon". getCouponUri appends the coupon's id2 to that base.
 */
package app.coupon.ui

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.campaigns.R
import com.linecorp.renvizo.core.model.coupon.Coupon
import shopinfo.ShopInfo

fun ShopInfo.getCouponBaseUri(context: Context): Uri {
    // searchId goes in through appendEncodedPath and is not escaped, while "coupon" and id2 pass
    // through appendPath and are percent-encoded.
    return context.getString(R.string.shop_web_base_url).toUri().buildUpon()
        .appendEncodedPath(this.searchId)
        .appendPath("coupon")
        .build()
}

fun ShopInfo.getCouponUri(context: Context, coupon: Coupon): Uri {
    return this.getCouponBaseUri(context).buildUpon()
        .appendPath(coupon.id2)
        .build()
}
