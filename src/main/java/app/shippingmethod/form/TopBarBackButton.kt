/*
 * Puts the back button in the app bar's navigation slot. Its click goes to BackClickAction, which
 * receives the tracker, the nav controller, the current form state and a separate form snapshot
 * state.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData

/** 戻るボタン */
internal class TopBarBackButton(
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
    private val formState: State<ShippingMethodFormData>,
    private val formSnapshotState: State<ShippingMethodFormData>,
) : @Composable (AppBarNavScope) -> Unit {
    @Composable
    override fun invoke(scope: AppBarNavScope) {
        // BackClickAction is given the State objects themselves, not their current values.
        scope.BackButton(
            onClick = BackClickAction(analyticsTracker, navController, formState, formSnapshotState),
        )
    }
}
