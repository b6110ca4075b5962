package ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontFamily
import app.ui.setThemedContent as appSetThemedContent
import app.ui.shimmerPlaceholder
import app.ui.getLocalizedMessage as appLocalizedMessage
import app.ui.hasDestination as appHasDestination

// app.ui's theme pieces under this package's name, which the screens import them by.

/** app.ui's shimmer placeholder under this package's name. */
fun androidx.compose.ui.Modifier.shimmerPlaceholder(visible: Boolean): androidx.compose.ui.Modifier = shimmerPlaceholder(visible)

fun ComponentActivity.setThemedContent(content: @Composable () -> Unit) = appSetThemedContent(content)

fun ComposeView.setThemedContent(content: @Composable () -> Unit) = appSetThemedContent(content)

/** The decompiled form: the content as a composable lambda instance. */
fun ComposeView.setThemedContent(content: ComposableLambda) = appSetThemedContent { content(currentComposer, 0) }

/** The decompiled form with the composable lambda typed as the plain function it is called as. */
@JvmName("setThemedContentCall")
fun ComposeView.setThemedContent(content: (androidx.compose.runtime.Composer, Int) -> Unit) = appSetThemedContent { content(currentComposer, 0) }

val bodyFontFamily: FontFamily get() = app.ui.bodyFontFamily
val headingFontFamily: FontFamily get() = app.ui.headingFontFamily

/** The app's named text styles. */
val appTypography get() = app.ui.appTypography

/** The shell's top-level back handling (app.ui), as the settings screen calls it. */
@Composable
fun MainActivityTopLevelScreenBackHandler() = app.ui.MainActivityTopLevelScreenBackHandler()

/** The loading placeholder (app.ui's shimmer) under the short name that the stock list's placeholders use. */
fun androidx.compose.ui.Modifier.comp(visible: Boolean) = shimmerPlaceholder(visible)

/** An API error code's message in the device's language (app.ui's). */
fun String.getLocalizedMessage(context: android.content.Context): String? = appLocalizedMessage(context)

/** Whether the graph has a destination with this route (app.ui's). */
fun androidx.navigation.NavController.hasDestination(route: String): Boolean = appHasDestination(route)

/** A loading state shown only after a short delay and kept for a moment once shown (app.ui's). */
@Composable
fun rememberDelayedLoadingVisibilityState(isLoading: Boolean) = app.ui.rememberDelayedLoadingVisibilityState(isLoading)

typealias Alignment = androidx.compose.ui.Alignment

/** The network banner (app.ui.component's) in the decompiled form: a modifier (null for the default), its visibility, the composer and flags. */
fun NetworkDisconnectedBanner(modifier: androidx.compose.ui.Modifier?, visible: Boolean, composer: androidx.compose.runtime.Composer?, changed: Int, default: Int) =
    composer!!.call { app.ui.component.NetworkDisconnectedBanner(modifier ?: androidx.compose.ui.Modifier, visible) }

/** Compose animation's scope of a form field's supporting-text slot, as the MyPayment address fields name it. */
typealias BannerVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** The tax id's delimiter transformation: a Thai tax id has the national id's 13 digits and grouping (1-2345-67890-12-3). */
val taxIdVisualTransformation: androidx.compose.ui.text.input.VisualTransformation get() = app.ui.DelimiterVisualTransformation.instance

/** Clickable without the ripple (the daily sales' summary sheet body); what [onClick] returns is not used. */
fun androidx.compose.ui.Modifier.noRippleClickable(onClick: () -> Any?) = composed {
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() }
}
