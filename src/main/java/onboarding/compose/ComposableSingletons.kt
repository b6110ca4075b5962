/*
 * Holds two composable lambdas as properties of one shared object, so callers reuse the same
 * instances: one shows the onboarding welcome button label and the other a logo icon.
 */
package onboarding.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.R
import app.resources2.StyleIds
import app.ui.component.ButtonRowScope

object ComposableSingletons {
    val buttonContentLambda: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(StyleIds.onboarding_welcome_button))
    }
    /**
     * Color.Unspecified as tint draws the painter in its own colors, and the icon fills the width
     * below 8dp of top padding.
     */
    val logoLambda: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon24_selected_mega),
            contentDescription = "MyShop Logo",
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            tint = Color.Unspecified
        )
    }
}
