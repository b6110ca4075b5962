/*
 * Shows a one-line inline text button that flips the agreed state when tapped. Its label reads
 * show less while agreed is true and show more otherwise. Because the label reads agreed.value,
 * the button recomposes with the new label after each toggle.
 */
package app.coupon.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonStyle
import buttons.TextButton
import material.Text
import resources.stringResource
import app.campaigns.StringRes
import visibility.VisibilityScope

internal class TermsAnimatedContent(
    private val agreed: MutableState<Boolean>, // read inside child composable
    private val onAgreedChanged: Function1<Boolean, Unit>,
) {
    @Composable
    operator fun invoke(scope: VisibilityScope) {
        TextButton(
            modifier = Modifier.padding(top = 8.dp),
            style = ButtonStyle.Inline2,
            onClick = ToggleExpandAction(onAgreedChanged, agreed),
        ) {
            Text(
                text =
                    stringResource(
                        if (agreed.value) StringRes.showLess else StringRes.showMore
                    ),
                maxLines = 1,
            )
        }
    }

    private class ToggleExpandAction(
        private val onAgreedChanged: Function1<Boolean, Unit>,
        private val agreed: MutableState<Boolean>,
    ) : Function0<Unit> {
        /**
         * The callback receives the new value before the state is written. During the callback,
         * agreed.value still holds the old value. For example, tapping while it is false calls
         * onAgreedChanged(true) first and only then sets the state to true.
         */
        override fun invoke() {
            val next = !agreed.value
            onAgreedChanged(next)
            agreed.value = next
        }
    }
}
