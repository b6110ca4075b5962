/*
 * Holds the Compose lambdas for an empty-state placeholder: an icon and a title from app
 * resources, combined into one full-width Placeholder with 24 dp of top padding. Because the
 * lambdas are stored as vals on a singleton, every call site gets the same instances instead of
 * building new ones. The empty placeholder has AnimatedVisibilityScope as its receiver, so it can
 * only be called inside an AnimatedVisibility content block.
 */
package chat.tag.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.component.Placeholder
import app.ui.component.PlaceholderScope
import app.ui.component.ToolbarTextStyles

/**
 * TagManager 周辺で使う @Composable ラムダを保持するシングルトン。
 */
object TagManagerComposables {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it;
     * its size comes from ToolbarTextStyles.fieldMinHeight.
     */
    val placeholderIcon: @Composable PlaceholderScope.() -> Unit = {
        Icon(
            painterResource(AccountStrings.placeholderIcon),
            null,
            Modifier.size(ToolbarTextStyles.fieldMinHeight)
        )
    }

    /**
     * The string is looked up when the lambda is composed, so it follows the current locale and
     * configuration.
     */
    val placeholderTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.placeholderTitle)
        )
    }

    // AnimatedVisibility の中で表示するプレースホルダー
    val emptyPlaceholder: @Composable AnimatedVisibilityScope.() -> Unit = {
        Placeholder(
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            placeholderIcon,
            title = placeholderTitle
        )
    }
}
