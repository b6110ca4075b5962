package app.gifting

/** The gifting string ids, under the package that the gift option labels take them from. */
typealias GiftingStrings = strings.GiftingStrings

/** The gift options' pictures (the gift option info sheet shows the same ones). */
object GiftingIcons {
    val noGiftIcon = com.linecorp.renvizo.R.drawable.gift_onoffui_no
    val allowGiftIcon = com.linecorp.renvizo.R.drawable.gift_onoffui_allow
    val giftOnlyIcon = com.linecorp.renvizo.R.drawable.gift_onoffui_only
}
