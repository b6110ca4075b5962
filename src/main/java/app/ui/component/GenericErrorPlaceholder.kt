/*
 * Renders an error placeholder by filling the icon, title and body slots of Placeholder, styled in
 * one of two modes picked by the enabled flag. When enabled, the image becomes a white-tinted
 * icon, the title is white and the body uses Color8. When not enabled, the image keeps its own
 * colors and the text keeps the inherited content color. An optional content slot gets a scope
 * built on the same enabled state.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui.AppColors
import app.ui.R

@Composable
fun GenericErrorPlaceholder(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    enabled: Boolean = false,
    content: (@Composable GenericErrorPlaceholderScope.() -> Unit)? = null,
) {
    // The slot lambdas read enabledState.value, so each recomposition shows the latest flag.
    val enabledState = rememberUpdatedState(enabled)
    Placeholder(
        modifier = modifier,
        icon = {
            if (enabledState.value) {
                Icon(
                    painter = painterResource(R.drawable.ic_error_placeholder_tinted),
                    contentDescription = null,
                    modifier = Modifier.size(ToolbarTextStyles.FIELD_MINHEIGHT),
                    tint = Color.White,
                )
            } else {
                // No tint is applied here, so the drawable keeps its own colors.
                Image(
                    painter = painterResource(R.drawable.img_error_placeholder),
                    contentDescription = null,
                    modifier = Modifier.size(ToolbarTextStyles.FIELD_MINHEIGHT),
                )
            }
        },
        title = {
            CompositionLocalProvider(
                LocalContentColor provides when (enabledState.value) {
                    true -> Color.White
                    // This re-provides the ambient color, so the title text keeps its inherited
                    // color.
                    false -> LocalContentColor.current
                },
                content = GenericErrorPlaceholderSingletons.genericErrorPlaceholderLambda1,
            )
        },
        body = {
            CompositionLocalProvider(
                LocalContentColor provides when (enabledState.value) {
                    true -> AppColors.Palette.Color8
                    false -> LocalContentColor.current
                },
                content = GenericErrorPlaceholderSingletons.genericErrorPlaceholderLambda2,
            )
        },
        verticalArrangement = verticalArrangement,
        content = if (content != null) {
            {
                // The scope reads the latest enabled value through the remembered state
                val scope = remember(this) { GenericErrorPlaceholderScope(enabledState) }
                // The scope is remembered per receiver, so it is rebuilt only if the receiver
                // changes.
                content(scope)
            }
        } else {
            // When no content is given, null is passed instead of a wrapper lambda.
            null
        },
    )
}
