/*
 * Holds two icon-only composable lambdas as object properties. Each is created once, so callers
 * pass the same instance as slot content.
 */
package chat.quickreply.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources2.AccountStrings

internal object QuickReplyItemComposables {
    /**
     * Uses the built-in Close icon. With contentDescription set to null, the icon gives
     * accessibility services no label of its own.
     */
    val itemLambda1: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = null)
    }

    // Content of the delete button in QuickReplyListItem.
    val itemLambda2: @Composable () -> Unit = {
        Icon(painterResource(AccountStrings.deleteIcon), contentDescription = null)
    }
}
