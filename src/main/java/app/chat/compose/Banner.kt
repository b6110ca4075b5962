/*
 * Shows a spam notice through NoticeBanner at Error severity, passing the icon, message and action
 * slots positionally and filling each from resources.
 */
package app.chat.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.component.NoticeBanner
import app.ui.component.Severity

@Composable
fun MarkedAsSpamBanner(
    modifier: Modifier = Modifier,
) {
    // Arguments in order: icon, content, modifier, action, severity.
    NoticeBanner(
        {
            // The null content description leaves the icon unlabelled for accessibility services,
            // so the message text alone carries the meaning.
            Icon(painterResource(AccountStrings.spamBannerIcon), null)
        },
        {
            Text(stringResource(StyleIds.spamBannerMessage))
        },
        modifier,
        {
            Text(stringResource(StyleIds.spamBannerAction))
        },
        Severity.Error,
    )
}
