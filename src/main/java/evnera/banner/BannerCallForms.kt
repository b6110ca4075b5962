package evnera.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.banner.bannerColor
import app.ui.component.CtaSpacerHolder
import app.ui.component.NoticeBannerScope
import app.ui.component.Severity

// The kit's banner pieces under the names and forms the coupon listing's template notice calls.

/** The banner's colour slot (app.ui.banner) keyed by its test tag. */
internal fun Modifier.bannerColor(testTag: String, tagName: Color): Modifier = bannerColor(key = testTag, color = tagName)

/** A severity's banner colour, as the notice passes it to [bannerColor]. */
internal val Severity.tagName: Color get() = color

/** The notice banner: its call to action (which spaces its own text) beside the dismiss button, the sub-text under them. */
@Composable
internal fun NoticeBanner(
    modifier: Modifier,
    icon: @Composable () -> Unit,
    cta: @Composable CtaSpacerHolder.() -> Unit,
    subText: @Composable ColumnScope.() -> Unit,
    severity: Severity,
    dismiss: @Composable NoticeBannerScope.() -> Unit,
) {
    val holder = remember { CtaSpacerHolder() }
    app.ui.component.NoticeBanner(
        icon = icon,
        title = { Box(Modifier.weight(1f)) { holder.cta() }; dismiss() },
        modifier = modifier,
        message = subText,
        type = severity,
    )
}
