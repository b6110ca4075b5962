/*
 * Handles back presses on the shipping method form. It logs a back event tagged with the form
 * type, then compares the current form data with its initial snapshot. If they differ, it opens
 * the leave-without-saving screen; otherwise it runs the supplied back callback. The primary
 * constructor tags events as the add form unless formType is given.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.hasChanges
import geolocation.picker.ShippingRoute

internal class BackClickAction(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val formData: State<ShippingMethodFormData?>,
    private val initialFormData: State<ShippingMethodFormData?>,
    private val formType: String = "add",
) : () -> Unit {
    /** The edit form's back action: tagged as an edit, and leaving pops the edit screen. */
    constructor(
        analyticsTracker: AnalyticsTracker?,
        navController: NavController,
        formState: State<ShippingMethodFormData>,
        formSnapshotState: State<ShippingMethodFormData>,
    ) : this(analyticsTracker, navController, { navController.popBackStack() }, formState, formSnapshotState, "edit")

    /**
     * Both State holders are read on each press rather than at construction, so the comparison
     * always uses the latest edits and the latest snapshot.
     */
    override fun invoke() {
        tracker?.track(
            AnalyticsEvent.create("myshop-settings-shipping_settings_form", "back", "formType" to formType),
        )
        // Edited form: ask before leaving instead of going back directly.
        if (
            hasChanges(
                getShippingMethod(formData),
                getInitialShippingMethod(initialFormData),
            )
        ) {
            navController.navigate(ShippingRoute.LeaveWithoutSave.route)
        } else {
            // With no changes, onBack runs directly; for the edit constructor that means popping
            // the back stack.
            onBack()
        }
    }
}
