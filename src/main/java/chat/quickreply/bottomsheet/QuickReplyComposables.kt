/*
 * Holds reusable composable lambdas for slots. Four of them render a single Text from a StyleIds
 * string resource, and one shows a centered progress indicator at the default size.
 */
package chat.quickreply.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources2.StyleIds
import app.ui.component.ButtonRowScope
import app.ui.component.CircularProgressIndicator

val titleContent: @Composable () -> Unit = {
    Text(text = stringResource(StyleIds.titleText))
}

val messageContent: @Composable () -> Unit = {
    Text(text = stringResource(StyleIds.messageText))
}

/**
 * The ButtonRowScope receiver means this lambda can only be invoked inside that scope, so it fits
 * slots typed for button content.
 */
val buttonContent: @Composable ButtonRowScope.() -> Unit = {
    Text(text = stringResource(StyleIds.buttonText))
}

val outlinedButtonContent: @Composable ButtonRowScope.() -> Unit = {
    Text(text = stringResource(StyleIds.outlinedButtonText))
}

// Centered progress indicator shown while the content is visible
val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The Box has a plain Modifier and wraps its content, so Center alignment only has an
        // effect when the parent gives the Box more space than the indicator needs.
        CircularProgressIndicator(
            isDefaultSize = true,
        )
    }
}
