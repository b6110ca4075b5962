package kv

/** The coupon limitation list's resources, as its decompiled slots (coupon.limitation.screen.ComposableSingletons) read them. */
object StringRes {
    val appBarTitle: Int = R.string.campaign_limitation_title
}

object DrawableRes {
    val listIcon: Int = R.drawable.coupon_limitation_list_icon
}

object ColorRes {
    val divider: Int = R.color.coupon_limitation_divider
}
