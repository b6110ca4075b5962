/*
 * Renders the empty-list state: the shared Placeholder gets an image, a title and a description
 * from the promotion module's resources as three slot lambdas, and a compact button as its
 * trailing content.
 */
package promotion.listing

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.component.Button
import app.ui.component.ButtonStyle
import app.ui.component.Placeholder
import promotion.R

@Composable
fun EmptyListPlaceholder(
    modifier: Modifier = Modifier,
    onCtaClick: () -> Unit,
) {
    Placeholder(
        modifier,
        { Image(painter = painterResource(R.drawable.img_empty_list), contentDescription = null) },
        { Text(text = stringResource(R.string.empty_list_title)) },
        { Text(text = stringResource(R.string.empty_list_description)) },
    ) {
        // Clicks go straight to onCtaClick; this composable holds no state of its own.
        Button(onCtaClick, style = ButtonStyle.Compact) {
            Text(text = stringResource(R.string.empty_list_cta))
        }
    }
}
