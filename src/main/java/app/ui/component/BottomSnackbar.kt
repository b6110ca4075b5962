/*
 * Lays out a snackbar as one row styled from SwitcherTabDefaults, with an optional 24dp leading
 * slot, a message area that takes the free width and an optional trailing action row. The second
 * overload maps Material SnackbarData onto that layout. It shows the message as text, adds a text
 * button that calls performAction only when an action label exists, and puts a close icon in the
 * leading slot that calls dismiss.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Renders a snackbar row with a message
 * and optional leading extra content and/or trailing action content.
 *
 * @param modifier       Modifier for the snackbar to position it
 * @param message        Message of the snackbar
 * @param extraContent   Optional content shown in a square box before the message
 * @param actionContent  Optional action content shown in a row after the message
 */
@Composable
fun BottomSnackbar(
    modifier: Modifier = Modifier,
    message: @Composable () -> Unit,
    extraContent: (@Composable BoxScope.() -> Unit)? = null,
    actionContent: (@Composable RowScope.() -> Unit)? = null
) {
    // Spacing, minimum height, colors, shape and paddings are all read from this object.
    val uiConfig = SwitcherTabDefaults
    val snackbarPadding = uiConfig.spacing

    // Modifier order matters here: the outer padding comes before background, so it stays outside
    // the painted shape; the inner padding comes after clip, so it insets the content inside it.
    Row(
        modifier = modifier
            .padding(snackbarPadding)
            .fillMaxWidth()
            .sizeIn(minHeight = uiConfig.tabHeight)
            .background(uiConfig.selectedColor, uiConfig.indicatorShape)
            .clip(uiConfig.indicatorShape)
            // The action row brings its own trailing spacing
            .padding(
                start = uiConfig.horizontalPadding,
                end = if (actionContent != null) 0.dp else uiConfig.horizontalPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The content color is provided around this slot so icons inside it pick up the snackbar's
        // content color.
        if (extraContent != null) {
            CompositionLocalProvider(LocalContentColor provides uiConfig.contentColor) {
                Box(modifier = Modifier.size(24.dp).aspectRatio(1f)) {
                    extraContent()
                }
            }
        }
        // weight(1f) gives the message all width the other children leave over, which pushes the
        // action row to the end.
        Box(
            modifier = Modifier
                .padding(vertical = uiConfig.messageVerticalPadding)
                .weight(1f)
        ) {
            CompositionLocalProvider(LocalContentColor provides uiConfig.contentColor) {
                ProvideTextStyle(MaterialTheme.typography.body2) {
                    message()
                }
            }
        }
        // Actions sit 4dp apart; the outer row gives no end padding when this row is present.
        if (actionContent != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                actionContent()
            }
        }
    }
}

@Composable
fun BottomSnackbar(
    modifier: Modifier = Modifier,
    snackbarData: SnackbarData,
) {
    // A null actionLabel produces a null actionContent, so the row falls back to horizontalPadding
    // on its end side.
    BottomSnackbar(
        modifier = modifier,
        message = {
            Text(snackbarData.message)
        },
        actionContent = if (snackbarData.actionLabel != null) {
            {
                TextButton(onClick = { snackbarData.performAction() }) {
                    // The non-null check just above guards this assertion.
                    Text(snackbarData.actionLabel!!)
                }
            }
        } else {
            null
        },
        extraContent = {
            IconButton(onClick = { snackbarData.dismiss() }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    )
}
