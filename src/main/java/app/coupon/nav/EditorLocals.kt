package app.coupon.nav

import androidx.compose.runtime.staticCompositionLocalOf

/** What the coupon editor does on back when it was opened from a deep link, in place of leaving the editor (none). */
val LocalOnDeepLinkBack = staticCompositionLocalOf<(() -> Unit)?> { null }

/** What the coupon editor does after a save, in place of returning to the listing (none). */
val LocalOnSubmitSuccess = staticCompositionLocalOf<(() -> Unit)?> { null }
