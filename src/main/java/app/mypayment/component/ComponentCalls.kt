package app.mypayment.component

import androidx.compose.ui.text.TextLayoutResult

/** The text layout's line count under the short name that the banners' text lambdas call. */
internal fun TextLayoutResult.o(): Int = lineCount

/** A preference key's name, as the enforcement banner reads it for its stored dismissal time. */
internal val androidx.datastore.preferences.core.Preferences.Key<*>.key: String get() = name

/** The MyPayment enforcement banner in the call form of the chat's top banners (its button's tracking as the navigation). */
@androidx.compose.runtime.Composable
fun EnforcementBanner(channelId: String, onDownloadWorksApp: () -> Unit) = MyPaymentEnforcementBanner(channelId, onDownloadWorksApp)
