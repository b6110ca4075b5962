package app.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The scope of button content, under the name the buttons give it. */
typealias ButtonScope = ButtonRowScope

/**
 * Every RowScope member is forwarded to the wrapped scope, so weight and alignment still work for
 * content in this scope.
 */
class ButtonRowScope(
    private val rowScope: RowScope
) : RowScope by rowScope {

    @Composable
    fun leadingIconSpacer() {
        if (isTraceInProgress()) {
            traceEventStart(
                -726622016,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ButtonScope.LeadingIconSpacer (Button.kt:324)"
            )
        }
        // Both spacers are 8.dp wide, so icons sit the same distance from the label on either
        // side.
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    @Composable
    fun trailingIconSpacer() {
        if (isTraceInProgress()) {
            traceEventStart(
                -390042290,
                0,
                -1,
                "com.linecorp.renvizo.core.ui.component.ButtonScope.TrailingIconSpacer (Button.kt:329)"
            )
        }
        Spacer(
            modifier = Modifier.width(8.dp)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Appends a fixed 20.dp square after whatever the chain already holds.
     */
    fun Modifier.withSize20() = this.then(Modifier.size(20.dp))

    fun Modifier.withSize16() = this.then(Modifier.size(16.dp))

    /** A button's leading icon size (the OTP's resend button). */
    fun Modifier.buttonIcon() = withSize20()

    /** A button icon's modifier: the icon at 20.dp, as the upload field's button calls it. */
    fun iconModifier(modifier: Modifier): Modifier = modifier.withSize20()

    /** The spacer between a button's icon and its label, under the upload field's name. */
    @Composable
    fun IconSpacer() = leadingIconSpacer()
}

/** The text buttons' content scope: the buttons' own. */
typealias TextButtonScope = ButtonRowScope
