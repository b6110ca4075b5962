package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes

// The kit's buttons in the forms that the coupon editor's screen calls.

/** The editor's buttons. */
object CouponButtons {
    /** The primary button (the editor's create button). */
    @Composable
    fun button(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable ButtonRowScope.() -> Unit) =
        Button(onClick = onClick, modifier = modifier, content = content)
}

/** The app bar's save action. */
@Composable
fun RowScope.ShopAppBarButton(onClick: () -> Unit) =
    TextButton(onClick = onClick) { Text(stringResource(StringRes.save_button)) }
