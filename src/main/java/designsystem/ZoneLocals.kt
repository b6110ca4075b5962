package designsystem

import androidx.compose.runtime.staticCompositionLocalOf
import org.threeten.bp.ZoneId

/** The time zone that screens show times in: the device's, unless a screen provides another. */
val LocalZoneId = staticCompositionLocalOf<ZoneId> { ZoneId.systemDefault() }
