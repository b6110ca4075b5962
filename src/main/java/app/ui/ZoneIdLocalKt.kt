/*
 * Supplies a composition-local ZoneId, which falls back to the system default zone when no value
 * is provided.
 */
package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import org.threeten.bp.ZoneId

val zoneIdLocal: ProvidableCompositionLocal<ZoneId> = staticCompositionLocalOf { ZoneId.systemDefault() }
