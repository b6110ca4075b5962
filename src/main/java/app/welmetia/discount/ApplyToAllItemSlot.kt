/*
 * Renders the apply-to-all header as a lazy list item, passing it the enabled flag and a click
 * action that logs an event and navigates. It uses the same skip test on its change mask as
 * ActionRowSlot, and it builds its click action fresh from the captured tracker, form state and
 * nav controller.
 */
package app.welmetia.discount

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.call
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.navigation.NavController
import app.form.FormState
import app.product.image.ApplyToAllActionableListHeader
import k3.h_2

/**
 * List item with the apply-to-all header.
 */
internal class ApplyToAllItemSlot(
    private val enabled: Boolean,
    private val tracker: AnalyticsTracker?,
    private val formState: FormState,
    private val navController: NavController,
) : (LazyItemScope, l_2, Int) -> Unit {
    override fun invoke(
        `$this$item`: LazyItemScope,
        composer: l_2,
        changed: Int,
    ) {
        // The header is redrawn unless changed and 0x51 equals 0x10 while the composer is
        // skipping. For example, changed = 0 always runs the body.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    -412451821,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous>.<anonymous> (DiscountFormScreen.kt:304)",
                )
            }
            // d0_2.m receives three zeros and h_2.g(8) as its arguments. A new
            // ApplyToAllClickAction is created on each run, so the click always captures the
            // current form state.
            composer.call { ApplyToAllActionableListHeader(
                modifier = d0_2.m(androidx.compose.ui.e_2.u_3, 0.0f, 0.0f, 0.0f, h_2.g(8), 7, null),
                enabled = enabled,
                onClick = ApplyToAllClickAction(tracker, formState, navController),
                composer = composer,
                6,
                0,
            ) }
            // This closes the o_2.S call above, and it uses the same o_2.J() guard so that the two
            // calls stay paired.
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
