/*
 * Holds reusable composable lambdas that draw icons and text from app resources for a placeholder
 * slot, a plain text slot and outlined-button content. The lambdas use BoxScope, no receiver and
 * RowScope receivers, to match the slots they fill.
 */
package com.linecorp.renvizo.common.webview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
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
import app.ui.component.ToolbarTextStyles

object WebViewComposables {

    /**
     * Square icon sized to ToolbarTextStyles.fieldMinHeight on both sides. Its null content
     * description makes accessibility services skip it.
     */
    val placeholderPreview: @Composable BoxScope.() -> Unit = {
        Icon(
            painter = painterResource(id = AccountStrings.placeholderIcon),
            modifier = Modifier
                .size(ToolbarTextStyles.fieldMinHeight),
            contentDescription = null
        )
    }

    val textPreview: @Composable () -> Unit = {
        Text(text = stringResource(StyleIds.message))
    }

    /**
     * Runs in a RowScope, so the icon comes before the label, with 8 dp of end padding between
     * them.
     */
    val outlinedButtonPreview: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = AccountStrings.buttonIcon),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )
        Text(text = stringResource(StyleIds.buttonLabel))
    }
}
