package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.repository.ChannelPreferences
import org.threeten.bp.ZoneId

// Theme pieces under the names that their callers read them by.

/** The app's light colour scheme (AppColors.kt's colorScheme), by its getter's name. */
fun getColorScheme(): Colors = colorScheme

/** The app's Material theme around the content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = MyShopTheme(content)

/** The shop's time zone local (zoneIdLocal), under the name the theme provides it by. */
val LocalZoneGlobalProvider get() = zoneIdLocal

/** The shop's time zone that the channel preferences keep (their getTokenFlow). */
val ChannelPreferences.tokenFlow: ZoneId get() = getTokenFlow()

/** Padding at both ends, given in dp as the decompiled sizes are (raw Float). */
fun Modifier.insetPadding(start: Float, end: Float): Modifier = padding(start = start.dp, end = end.dp)

/** The app's font family, under the name the components read it by. */
val AppFontFamily: androidx.compose.ui.text.font.FontFamily get() = appFontFamily
