package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The listings' banners in the form their app bars call them: shown while isVisible.

/** The offline banner (NoticeBanner), shown while [isVisible]. */
@Composable
fun NetworkDisconnectedBanner(isVisible: Boolean, modifier: Modifier = Modifier) =
    NetworkDisconnectedBanner(modifier = modifier, visible = isVisible)

/** A page of the list that failed to load, with a retry button, shown while [isVisible]. */
@Composable
fun PaginationLoadErrorBanner(isVisible: Boolean, onRetry: () -> Unit) =
    PaginationLoadErrorBanner(visible = isVisible, onRetryClick = onRetry)

/** The same, in the form the promotion listing's and the chat thread list's app bars call it. */
@Composable
fun PaginationLoadErrorBanner(visible: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier) =
    PaginationLoadErrorBanner(modifier = modifier, visible = visible, onRetryClick = onRetry)

/** The offline banner, as the coupon listing's app bar names it. */
@Composable
fun ThrottleBanner(isThrottled: Boolean) = NetworkDisconnectedBanner(visible = isThrottled)

/** The paging error banner with its retry, as the coupon listing's app bar names it. */
@Composable
fun ErrorBanner(isError: Boolean, onClick: () -> Unit) = PaginationLoadErrorBanner(visible = isError, onRetry = onClick)
