package app.tracking.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.tracking.logging.ScreenViewLogger

@Composable
fun ScreenViewingEffect(screen: String) {
    val tracker = LocalAnalyticsTracker.current
    // Keyed on Unit, so this runs once per entry; a later screen value is not logged.
    LaunchedEffect(Unit) {
        tracker?.viewScreen(screen)
        ScreenViewLogger.logScreenView(screen, tracker?.getCurrentScreen())
    }
}

/** [ScreenViewingEffect] under the name most screens call it by. */
@Composable
fun screenViewingEffect(screen: String) = ScreenViewingEffect(screen)

/** [ScreenViewingEffect] of this screen name, as the coupon's applicable items screen calls it. */
@Composable
@JvmName("screenViewingEffectOf")
fun String.screenViewingEffect() = ScreenViewingEffect(this)

/** [ScreenViewingEffect] as the real-time views by product log their screen. */
@Composable
fun LogScreenViewEvent(screen: String) = ScreenViewingEffect(screen)
