/*
 * Holds the account list's composable content as lambdas on one object, so each lambda is built
 * once when the object is initialized. Both button rows use the same layout: an icon with 20dp
 * padding, then the spacer, then a label. The placeholder shows a fixed-size image, and the label
 * icon shows an icon with nothing beside it. Painters come from AccountStrings and texts from
 * StyleIds.
 */
package account.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.component.ButtonRowScope
import placeholder.PlaceholderScope

object AccountListComposables {
    /** The object itself and its icon lambda, under the names the list's top bar calls them by. */
    val instance: AccountListComposables get() = this
    /**
     * The getter is renamed for the JVM because its default name would be getIconLabelLambda, the
     * same as the getter of iconLabelLambda below, and the two would clash. It has no backing
     * field, so each access reads iconLabelLambda.
     */
    val IconLabelLambda: @Composable () -> Unit @JvmName("iconLabelLambdaOf") get() = iconLabelLambda

    /**
     * The icon has a null content description, which leaves the row's text for accessibility
     * services to read.
     */
    val iconRowLambda: @Composable ButtonRowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(AccountStrings.iconRowIcon),
                contentDescription = null,
                modifier = withPadding20(Modifier),
            )
            leadingIconSpacer()
            Text(stringResource(StyleIds.iconRowLabel))
        }

    /**
     * Same layout as iconRowLambda; only the painter and label resources differ.
     */
    val textRowLambda: @Composable ButtonRowScope.() -> Unit =
        {
            Icon(
                painter = painterResource(AccountStrings.textRowIcon),
                contentDescription = null,
                modifier = withPadding20(Modifier),
            )
            leadingIconSpacer()
            Text(stringResource(StyleIds.textRowLabel))
        }

    val placeholderLambda: @Composable PlaceholderScope.() -> Unit =
        {
            Image(
                painter = painterResource(AccountStrings.placeholderImage),
                contentDescription = null,
                modifier = Modifier.size(90.dp),
            )
        }

    val subtitleTextLambda: @Composable () -> Unit =
        {
            Text(stringResource(StyleIds.subtitleText))
        }

    val captionTextLambda: @Composable () -> Unit =
        {
            Text(stringResource(StyleIds.captionText))
        }

    /**
     * Unlike the rows, this icon has no text beside it, so it carries its own content description.
     */
    val iconLabelLambda: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(AccountStrings.labelIcon),
                contentDescription = stringResource(StyleIds.labelIconDescription),
            )
        }
}

/** The 20dp padding around an icon of the account list's button rows. */
internal fun withPadding20(modifier: Modifier): Modifier = modifier.padding(20.dp)
