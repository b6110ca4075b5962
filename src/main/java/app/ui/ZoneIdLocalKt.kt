package app.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: providing a new value recomposes the whole subtree below the provider.
 */
val zoneIdLocal: ProvidableCompositionLocal<mf0.p_2> = staticCompositionLocalOf { mf0.p_2.systemDefault() }
