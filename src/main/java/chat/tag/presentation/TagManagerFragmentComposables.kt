/*
 * Holds the Compose lambdas for the TagManagerFragment toolbar: a back arrow icon, a navigation
 * button label and an action label. The label texts come from string resources when composed, so
 * they follow the current locale.
 */
package chat.tag.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.StyleIds
import app.ui.component.ButtonRowScope

/**
 * TagManagerFragment で使う @Composable ラムダを保持するシングルトン。
 */
object TagManagerFragmentComposables {
    /**
     * A null content description means screen readers do not announce the arrow.
     */
    val backNavigationIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.ArrowBack,
            contentDescription = null
        )
    }

    /**
     * Needs ButtonRowScope as its receiver, so it only fits a slot that provides that scope.
     */
    val navButtonText: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(StyleIds.navButtonText)
        )
    }

    val actionText: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.actionText)
        )
    }
}
