package component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The kit's listing banners (app.ui.component) under the package that the product listing's app bar imports.

@Composable
fun NetworkDisconnectedBanner(visible: Boolean, modifier: Modifier = Modifier) =
    app.ui.component.NetworkDisconnectedBanner(modifier = modifier, visible = visible)

@Composable
fun PaginationLoadErrorBanner(visible: Boolean, modifier: Modifier = Modifier, onRetry: () -> Unit) =
    app.ui.component.PaginationLoadErrorBanner(visible = visible, onRetry = onRetry, modifier = modifier)

/** The kit's modal bottom sheet style (app.ui.component.BottomSheetStyle) under the names that the MyPayment form's sheet layout reads. */
object AppBottomSheetStyle {
    val sheetShape get() = app.ui.component.BottomSheetStyle.shape
    val scrimColor get() = app.ui.component.BottomSheetStyle.scrimColor
}

/** The kit's banner visibility (app.ui.component.BannerVisibility) in the call form of the chat's top banners. */
@Composable
fun BannerVisibility(isVisible: Boolean, content: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) =
    app.ui.component.BannerVisibility(visible = isVisible, content = content)

/** The kit's blocked-by-the-customer banner, in the call form of the chat's top banners. */
@Composable
fun ChatBlockedByBuyerBanner(isVisible: Boolean) = app.ui.component.ChatBlockedByBuyerBanner(visible = isVisible)

/** The kit's network banner, in the call form of the chat's top banners. */
@Composable
fun NetworkDisconnectedBanner(isNetworkDisconnected: Boolean) = app.ui.component.NetworkDisconnectedBanner(visible = isNetworkDisconnected)
