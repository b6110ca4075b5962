package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.repository.ChannelPreferences
import app.tracking.AnalyticsTracker
import app.tracking.compose.trackerLocal
import org.koin.androidx.compose.get
import org.koin.compose.KoinContext
import org.threeten.bp.ZoneId

// Defaults are resolved from the global Koin root scope.
@Composable
fun MyShopAppTheme(tracker: AnalyticsTracker = get(),tokenFlow: ZoneId = get<ChannelPreferences>().tokenFlow, content: @Composable () -> Unit) {
    MyShopTheme {
        // Both locals are provided inside MaterialTheme, so themed content sees the theme and
        // these values together.
        CompositionLocalProvider(
            trackerLocal provides tracker,
            LocalZoneGlobalProvider provides tokenFlow,
            content = content
        )
    }
}

@Composable
fun MyShopTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = getColorScheme(),
        typography = getTypography,
        content = content
    )
}

/**
 * Relies on the default arguments, so Koin must already be started when the content is first
 * composed.
 */
fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) {
    setContent {
        KoinContext { MyShopAppTheme(content = content) }
    }
}

// KoinContext: the Koin that runs now (a composition local's default would keep the first one started).
fun ComposeView.setThemedContent(content: @Composable () -> Unit) {
    setContent {
        KoinContext { MyShopAppTheme(content = content) }
    }
}

/** The decompiled form: the content as a composable lambda instance. */
@JvmName("setThemedContentOfLambda")
fun ComposeView.setThemedContent(content: Function2<Composer, Int, Unit>) = setThemedContent { content(currentComposer, 0) }
