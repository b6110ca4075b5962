/*
 * Draws the header of the account list. The header is a padded row with a title on the left and,
 * on the right, an icon button followed by a round 32dp profile picture loaded from the LINE
 * profile's picture URL. The private composable does all the drawing. The public overload takes a
 * composer and hands the same profile, click handler and modifier to the private one through
 * composer.call.
 */
package account.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.AppColors
import app.ui.bodyFontFamily
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.linecorp.linesdk.LineProfile

/**
 * The onClick handler is wired only to the icon button. The title and the picture do not react to
 * taps.
 */
@Composable
private fun AccountListTopAppBar(
    profile: LineProfile?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is chained after the caller's modifier, so it sits inside whatever size or
    // background the caller sets. SpaceBetween pushes the title to the start and the inner row to
    // the end.
    Row(
        modifier = modifier
            .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title comes from stringResource, so it follows the current locale and configuration.
        Text(
            text = stringResource(id = StyleIds.accountListTitle),
            color = AppColors.paletteColor1,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = bodyFontFamily
        )
        // spacedBy(16.dp, Alignment.End) keeps a fixed 16dp gap between the button and the picture
        // and packs both against the end edge.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onClick,
                content = { AccountListComposables.instance.IconLabelLambda() }
            )
            // When profile is null, the request data is null, so Coil shows the fallback instead
            // of loading. Crop fills the clipped 32dp circle without letterboxing. The null
            // contentDescription leaves the picture out of accessibility announcements.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(profile?.pictureUrl)
                    .crossfade(true)
                    .fallback(AccountStrings.profileFallback)
                    .build(),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
            )
        }
    }
}

/** The top bar in the call form of the list's decompiled profile content, which hands its composer over. */
@JvmName("AccountListTopAppBarCall")
fun AccountListTopAppBar(profile: LineProfile?, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
    composer.call { AccountListTopAppBar(profile, onClick, modifier) }
