package designsystem

import androidx.compose.runtime.staticCompositionLocalOf
import org.threeten.bp.ZoneId

/** The time zone that screens show times in: the device's, unless a screen provides another. */
val LocalZoneId = staticCompositionLocalOf<ZoneId> { ZoneId.systemDefault() }

/** The list rows' settings that a screen's rows read (the thread search's results): the defaults unless a screen provides others. */
val LocalItemConfig = staticCompositionLocalOf { config.ItemConfig() }
