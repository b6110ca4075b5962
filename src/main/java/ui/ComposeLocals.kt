package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import app.ui.rememberCurrentAsJavaLocale
import app.ui.shimmerPlaceholder
import org.threeten.bp.ZoneId

// The kit's locals and modifiers under the names the dashboard's texts import them by from ui.

/** The zone that times are shown in (designsystem's LocalZoneId). */
fun getZoneIdLocal(): ProvidableCompositionLocal<ZoneId> = designsystem.LocalZoneId

/** The app's current locale as a java.util.Locale, remembered while it stays the same. */
@Composable
fun Locale.Companion.rememberJavaLocale(): java.util.Locale = rememberCurrentAsJavaLocale()

/** The loading skeleton: a shimmering placeholder while [visible]. */
fun Modifier.skeleton(visible: Boolean): Modifier = shimmerPlaceholder(visible)
