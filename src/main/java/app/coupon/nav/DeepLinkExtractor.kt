/*
 * Reads a deep link Uri from a bundle. It takes the first key whose name contains "deepLink",
 * reads the Intent stored under that key, and returns that Intent's data. The file also exposes
 * read-only access to nullable callback state that starts as null.
 */
package app.coupon.nav

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.f

private val onDeepLinkState: e2_2<(() -> Unit)?> = f { null }
val OnDeepLinkState: e2_2<(() -> Unit)?> get() = onDeepLinkState

fun Bundle.getDeepLink(): Uri? {
    // Returns null when no key matches; if several keys match, the keySet iteration order decides
    // which one is used.
    val deepLinkKey = this.keySet()?.firstOrNull { key ->
        key.contains("deepLink")
    } ?: return null

    // From API 33 the typed getParcelable is used and the deprecated form is used below that; a
    // missing or non-Intent value ends as null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(deepLinkKey, Intent::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable<Intent>(deepLinkKey)
    }?.data
}
