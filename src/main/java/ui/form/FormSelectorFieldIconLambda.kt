/*
 * Draws the form_icon drawable as a Material Icon for slot 1 of FormSelectorFieldComposables,
 * between optional trace events keyed 446053450.
 */
package ui.form

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import app.ui.R
import kotlin.jvm.internal.Lambda

internal object FormSelectorFieldIconLambda: Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override
    fun invoke(
            composer: Composer,
            changed: Int
    ) {
        // Returns early only when nothing changed and the composer may skip. For example, changed
        // 2 masks to 2 and skips, while changed 10 masks to 10 and draws.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(446053450, changed, -1, "com.example.renvizo.core.ui.component.form.ComposableSingletons\$FormSelectorFieldKt.lambda-1.<anonymous> (FormSelectorField.kt:67)")
        }
        // The tint comes from LocalContentColor.current, so the icon follows the surrounding
        // content colour, and the null description gives it no spoken label.
        composer.call { Icon(
                painter = painterResource(R.drawable.form_icon),
                contentDescription = null,
                tint = LocalContentColor.current
        ) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
