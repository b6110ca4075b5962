package resources

import androidx.compose.runtime.Composable
import app.coupon.ui.fullName
import com.linecorp.renvizo.core.model.coupon.Coupon

/** A discount type's name (the coupon editor's radio options). */
@Composable
fun discountTypeName(type: Coupon.Discount.Type): String = type.fullName

/** The coupon listing's rich-menu template notice: its texts. */
object CouponStrings {
    val noticeText: Int = com.linecorp.renvizo.R.string.coupon_rich_menu_notice_title
    val bannerMessage: Int = com.linecorp.renvizo.R.string.coupon_rich_menu_notice_message
    val buttonText: Int = com.linecorp.renvizo.R.string.coupon_rich_menu_notice_button
}

/** The same notice's icon. */
object CouponIcons {
    val icon: Int = com.linecorp.renvizo.R.drawable.ic_notice_icon
}
