/*
 * Keeps ready-made composable lambdas as fixed values that screens can pass into slots, so the
 * same instance is reused on every recomposition. Most hold one text label or icon. Their receiver
 * types (AppBarScope, RowScope, ApplicableItemPickerState, AnimatedVisibilityScope) set which slot
 * each can fill. The last lambda holds a centered loading spinner.
 */
package app.selravex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import app.resources2.StyleIds
import app.ui.component.CircularProgressIndicator
import app.ui.component.ToolbarTextStyles
import scope.AppBarScope
import scope.ApplicableItemPickerState

object QuickFilterComposables {
    /**
     * stringResource reads the text during composition, so the label follows the current locale
     * and configuration.
     */
    val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.mainFilterText)
        )
    }

    val lambda_2: @Composable AppBarScope.() -> Unit = {
        Text(
            text = stringResource(StyleIds.appBarText)
        )
    }

    /**
     * The RowScope receiver lets this fill a row-scoped button content slot.
     */
    val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StyleIds.outlinedButtonText)
        )
    }

    val lambda_4: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.searchFieldText)
        )
    }

    /**
     * Unlike the placeholder icons below, these two icons carry a fixed content description, so
     * accessibility services announce them.
     */
    val lambda_5: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AccountStrings.clearQueryIcon),
            contentDescription = "Clear Query String"
        )
    }

    val lambda_6: @Composable () -> Unit = {
        Icon(
            painter = painterResource(AccountStrings.searchTagIcon),
            contentDescription = "Search for a tag"
        )
    }

    /**
     * A null content description marks this icon as decorative, so accessibility services skip it.
     * Its size is tied to ToolbarTextStyles.fieldMinHeight.
     */
    val lambda_7: @Composable ApplicableItemPickerState.() -> Unit = {
        Icon(
            painter = painterResource(AccountStrings.placeholderIcon),
            contentDescription = null,
            modifier = Modifier.size(ToolbarTextStyles.fieldMinHeight)
        )
    }

    val lambda_8: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.placeholderText)
        )
    }

    /**
     * The Float goes straight to Modifier.rotate as degrees clockwise around the icon's center, so
     * 180f shows it upside down and 0f leaves it unchanged.
     */
    val lambda_9: @Composable (Float) -> Unit = { spacing: Float ->
        Icon(
            painter = painterResource(AccountStrings.rotatableIcon),
            contentDescription = null,
            modifier = Modifier.rotate(spacing)
        )
    }

    /**
     * Matches lambda_7's sizing, with a different icon resource.
     */
    val lambda_10: @Composable ApplicableItemPickerState.() -> Unit = {
        Icon(
            painter = painterResource(AccountStrings.secondPlaceholderIcon),
            contentDescription = null,
            modifier = Modifier.size(ToolbarTextStyles.fieldMinHeight)
        )
    }

    val lambda_11: @Composable () -> Unit = {
        Text(
            text = stringResource(StyleIds.secondPlaceholderText)
        )
    }

    /**
     * As AnimatedVisibility content, this shows and hides with its parent's animation. The fixed
     * 78.dp height keeps the layout from shifting while the spinner is visible.
     */
    val lambda_12: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().height(78.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
    }
}
