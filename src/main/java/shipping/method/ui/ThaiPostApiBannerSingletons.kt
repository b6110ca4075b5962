/*
 * Holds the Thai Post API notice banners' slot contents as fixed lambdas. One banner pairs the
 * info icon with the auto-tracking title. Two banners pair the warning icon with a title, one for
 * the disabled state and one for a warning that also has a message body.
 */
package shipping.method.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.component.NoticeBannerScope

/** The Thai Post banners' icons, titles and the warning's message. */
internal object ThaiPostApiBannerSingletons {
    /**
     * The icons pass a null content description, so accessibility services treat them as
     * decorative.
     */
    val lambda1: @Composable () -> Unit = { Icon(Icons.Default.Info, contentDescription = null) }
    val lambda2: @Composable NoticeBannerScope.() -> Unit = { Text(stringResource(R.string.thai_post_api_auto_tracking_title)) }
    /**
     * lambda4 and lambda7 draw the same warning icon, but they stay separate fields.
     */
    val lambda4: @Composable () -> Unit = { Icon(Icons.Default.Warning, contentDescription = null) }
    val lambda5: @Composable NoticeBannerScope.() -> Unit = { Text(stringResource(R.string.thai_post_api_disabled_title)) }
    val lambda7: @Composable () -> Unit = { Icon(Icons.Default.Warning, contentDescription = null) }
    val lambda8: @Composable NoticeBannerScope.() -> Unit = { Text(stringResource(R.string.thai_post_api_warning_title)) }
    /**
     * Only the warning banner has a body, and it is drawn in a ColumnScope rather than in the
     * banner's title scope.
     */
    val lambda9: @Composable ColumnScope.() -> Unit = { Text(stringResource(R.string.thai_post_api_warning_message)) }
}
