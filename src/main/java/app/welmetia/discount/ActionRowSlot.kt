/*
 * Renders two icon buttons in an app bar action row, one for manual sorting and one for sort
 * presets. Both buttons share the same enabled flag and icons from DiscountFormIcons. Each button
 * gets a click action built from the tracker, form state and nav controller, so a tap logs an
 * event and then navigates to a bottom sheet route. The invoke method takes a row scope, a
 * composer and a change mask, and it may skip its whole body.
 */
package app.welmetia.discount

import analytics.AnalyticsTracker
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.navigation.NavController
import app.form.FormState
import app.ui.component.AndroidNavIconButton
import androidx.compose.foundation.layout.RowScope
import res.Strings
import s2.i_2

/**
 * App bar actions for manual and preset sorting.
 */
internal class ActionRowSlot(
    private val enabled: Boolean,
    private val tracker: AnalyticsTracker?,
    private val formState: FormState,
    private val navController: NavController,
) : (RowScope, l_2, Int) -> Unit {
    override fun invoke(
        `$this$MyShopAppBar`: RowScope,
        composer: l_2,
        changed: Int,
    ) {
        // The body is skipped only when changed masked with 0x51 equals 0x10 and the composer is
        // skipping. For example, changed = 0x12 gives 0x12 and 0x51 = 0x10, so a skipping composer
        // ends the group without drawing anything.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // o_2.S here and o_2.R at the end are both guarded by o_2.J(), so they run as a pair
            // or not at all.
            if (o_2.J()) {
                o_2.S(
                    229779117,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.welmetia.presentation.screen.editor.discount.DiscountFormScreen.<anonymous>.<anonymous> (DiscountFormScreen.kt:230)",
                )
            }
            // A new SortManualClickAction is built on every run of this body rather than being
            // remembered.
            AndroidNavIconButton(
                i_2.c(Strings.sortManual, composer, 0),
                null,
                SortManualClickAction(tracker, formState, navController),
                null,
                enabled,
                DiscountFormIcons.sortManualIcon,
                composer,
                0x30000,
                10,
            )
            AndroidNavIconButton(
                i_2.c(Strings.sortPresets, composer, 0),
                null,
                SortPresetsClickAction(tracker, formState, navController),
                null,
                enabled,
                DiscountFormIcons.sortPresetsIcon,
                composer,
                0x30000,
                10,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
