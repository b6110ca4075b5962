/*
 * Icon-slot content of a form section that shows a Switch whose checked value is
 * state.displayStatus. Toggling it runs ToggleDisplayStatusAction, and the switch is enabled only
 * when state.editability.canEditDisplayStatus is true. The switch's semantics come from
 * DisplayStatusSwitchSemantics.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui.component.Switch
import coupon.editor.GalvoLixState
import ui.form.NavigableFormSectionIconScope

class SwitchFormSectionContent(
    private val state: GalvoLixState,
    private val analyticsTracker: AnalyticsTracker,
    private val source: String,
) : (NavigableFormSectionIconScope, Composer, Int) -> Unit {

    override fun invoke(formSection: NavigableFormSectionIconScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    356687290,
                    changed,
                    -1,
                    "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:471)"
                )
            }
            val modifier = Modifier.semantics(properties = DisplayStatusSwitchSemantics)
            // Editability is read each time this body runs rather than captured in the
            // constructor.
            val enabled = state.editability.canEditDisplayStatus
            // ToggleDisplayStatusAction is recreated on every run from the same tracker, state and
            // source held by this class.
            composer.call { Switch(
                state.displayStatus,
                ToggleDisplayStatusAction(analyticsTracker, state, source),
                modifier,
                enabled,
                null,
                null,
                composer,
                0,
                48
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
