package app.coupon.nav

/** The coupon screens' finish action ([OnDeepLinkState]) under the name that the activity provides it by. */
val LocalOnFinish get() = OnDeepLinkState
