/*
 * Shows a coupon notice as a warning NoticeBanner with a test tag for UI tests. Its message text
 * is followed by an inline text button that calls onClick. A dismiss icon button calls
 * onDismissClick. The icon and notice text come from CouponComposables.
 */
package evnera.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.banner.bannerColor
import app.ui.component.ButtonStyle
import app.ui.component.NoticeBanner
import app.ui.component.Severity
import app.ui.component.TextButton
import resources.CouponStrings
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable
internal fun EvneRaCouponNoticeBanner(
    onClick: () -> Unit,
    onDismissClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One value drives both the colour tag and the severity argument, so the two always match.
    val severity = Severity.Warning
    NoticeBanner(
        modifier = modifier.bannerColor(
            testTag = "EvneRaCouponNoticeBanner",
            severity.tagName
        ),
        icon = CouponComposables.iconContent,
        cta = CouponComposables.noticeTextContent,
        subText = {
            Text(text = stringResource(CouponStrings.bannerMessage))
            TextButton(
                onClick = onClick,
                style = ButtonStyle.Inline2,
                text = CouponComposables.buttonTextContent
            )
        },
        severity = severity,
        dismiss = {
            DismissIconButton(onClick = onDismissClick)
        }
    )
}
