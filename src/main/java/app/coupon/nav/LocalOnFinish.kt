package app.coupon.nav

/** The coupon screens' finish action ([OnDeepLinkState]) under the name that the activity provides it by. */
val LocalOnFinish get() = OnDeepLinkState

/** The same action under the name that the create landing reads it by (set only when a coupon-connect link opened the screens). */
val DeepLinkExtractor get() = OnDeepLinkState
