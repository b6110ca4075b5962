/*
 * Assembles the applicable-items form section by handing NavigableFormSection a title, a create
 * action, a scroll target, an edit permission and two slots. All of them read the same
 * GalvoLixState. The create action logs an event and opens the item picker. The row slot builds
 * ApplicableItemsSection, and the bottom slot builds ApplicableSwitchRow, which shows the field's
 * error.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import form.NavigableFormSection
import scroll.FieldBringIntoViewRequesters
import scroll.bringIntoViewRequester
import tracking.AnalyticsTracker

internal class ApplicableItemsPanel(
    private val bringIntoView: FieldBringIntoViewRequesters,
    private val state: GalvoLixState,
    private val analytics: AnalyticsTracker,
    private val navController: NavController,
    private val screen: String,
    private val scope: ColumnScope
) {

    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // The modifier registers this section in bringIntoView under
        // CouponFormField.ApplicableItems. The enclosing ColumnScope is passed on to
        // ApplicableSwitchRow, so its visibility animation uses the column's vertical expand and
        // shrink defaults.
        NavigableFormSection(
            title = ApplicableItemsPanelDescription(state = state),
            onCreateApplicableItems = ManageItemsClickHandler(analytics, navController, screen),
            modifier = Modifier.bringIntoViewRequester(
                CouponFormField.ApplicableItems,
                bringIntoView
            ),
            allowCreateApplicableItems = state.validator.canEditApplicableItems(),
            sectionOrNull = { ApplicableItemsSection(state = state)(it) },
            content = { ApplicableSwitchRow(scope, state)(it) }
        )
    }
}
