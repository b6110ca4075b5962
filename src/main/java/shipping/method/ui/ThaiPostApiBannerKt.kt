package shipping.method.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ButtonStyle
import app.ui.component.NoticeBanner
import app.ui.component.NoticeBannerCard
import app.ui.component.Severity
import app.ui.component.TextButton
import geolocation.picker.ShippingFormStrings
import resources.ResourceResolver
import typography.Text

/**
 * A banner component that displays important warning messages about Thai Post API usage.
 *
 * @param modifier Modifier to be applied to the banner container
 */
@Composable
fun OpenApiImportantWarningMessageBanner(
    modifier: Modifier = Modifier,
) {
    // Warning severity. Unlike the two banners below, all content comes from
    // ThaiPostApiBannerSingletons and no callback is taken, so this banner offers no action.
    NoticeBannerCard(
        ThaiPostApiBannerSingletons.lambda7,
        ThaiPostApiBannerSingletons.lambda8,
        modifier = modifier,
        content = ThaiPostApiBannerSingletons.lambda9,
        severity = Severity.Warning,
    )
}

/**
 * A banner component that explains Thai Post API auto-tracking functionality.
 *
 * Displays informational content about the auto-tracking feature together with
 * a button to learn more about it.
 *
 * @param modifier Modifier to be applied to the banner container
 * @param onLearnMoreClick Callback executed when the learn-more button is clicked
 */
@Composable
fun ThaiPostApiAutoTrackingBanner(
    modifier: Modifier = Modifier,
    onLearnMoreClick: () -> Unit,
) {
    // Info severity. The text slot shows the message, then the learn-more button. onLearnMoreClick
    // is passed through unchanged, so every tap calls it.
    NoticeBanner(
        ThaiPostApiBannerSingletons.lambda1,
        ThaiPostApiBannerSingletons.lambda2,
        text = {
            Text(text = ResourceResolver.resolve(ShippingFormStrings.autoTrackingMessage))
            TextButton(
                onClick = onLearnMoreClick,
                text = { Text(text = ResourceResolver.resolve(ShippingFormStrings.buttonLabel)) },
                style = ButtonStyle.Inline2,
            )
        },
        modifier = modifier,
        severity = Severity.Info,
    )
}

/**
 * A warning banner about the disabled Thai Post API.
 *
 * Shows a message together with a button to learn more.
 *
 * @param modifier Modifier to be applied to the banner container
 * @param onLearnMoreClick Callback executed when the learn-more button is clicked
 */
@Composable
fun ThaiPostApiDisabledBanner(
    modifier: Modifier = Modifier,
    onLearnMoreClick: () -> Unit,
) {
    // This has the same layout as ThaiPostApiAutoTrackingBanner, differing only in the message,
    // lambda4 and lambda5, and Warning severity. Edit both together to keep them alike.
    NoticeBanner(
        ThaiPostApiBannerSingletons.lambda4,
        ThaiPostApiBannerSingletons.lambda5,
        text = {
            Text(text = ResourceResolver.resolve(ShippingFormStrings.disabledMessage))
            TextButton(
                onClick = onLearnMoreClick,
                text = { Text(text = ResourceResolver.resolve(ShippingFormStrings.buttonLabel)) },
                style = ButtonStyle.Inline2,
            )
        },
        modifier = modifier,
        severity = Severity.Warning,
    )
}
