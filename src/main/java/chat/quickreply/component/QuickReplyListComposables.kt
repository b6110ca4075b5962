/*
 * Holds five composable lambdas for a quick-reply list's empty placeholder and its action button.
 * Each is created once as an object property, so callers pass stable slot content. The first two
 * render the placeholder icon and its message. The third renders the button's icon and label
 * together in a button row. The last two render that same label and icon separately, without a row
 * receiver.
 */
package chat.quickreply.component

import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.AppColors
import app.ui.component.AppDimens
import app.ui.component.ButtonRowScope
import app.ui.placeholder.PlaceholderScope

internal object QuickReplyListComposables {
    /**
     * Runs with PlaceholderScope as receiver; its size modifier comes from j0_2.t applied to a
     * plain Modifier and AppDimens.placeholderIconSize.
     */
    val listLambda1: @Composable PlaceholderScope.() -> Unit = {
        Icon(
            painterResource(AccountStrings.placeholderIcon),
            contentDescription = null,
            modifier = j0_2.t(Modifier, AppDimens.placeholderIconSize)
        )
    }

    val listLambda2: @Composable () -> Unit = {
        Text(stringResource(StyleIds.placeholderMessage))
    }

    /**
     * The 8 dp end padding keeps the icon apart from the label that follows it in the same row.
     * Both use the same resources as listLambda4 and listLambda5.
     */
    val listLambda3: @Composable ButtonRowScope.() -> Unit = {
        Icon(
            painterResource(AccountStrings.listButtonIcon),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )
        Text(stringResource(StyleIds.listButtonLabel))
    }

    /**
     * Label alone with the same string as listLambda3, for slots that have no ButtonRowScope
     * receiver.
     */
    val listLambda4: @Composable () -> Unit = {
        Text(stringResource(StyleIds.listButtonLabel))
    }

    /**
     * Unlike the other icons in this object, this one sets an explicit tint from AppColors instead
     * of keeping Icon's default.
     */
    val listLambda5: @Composable () -> Unit = {
        Icon(
            painterResource(AccountStrings.listButtonIcon),
            contentDescription = null,
            tint = AppColors.buttonIconTint
        )
    }
}
