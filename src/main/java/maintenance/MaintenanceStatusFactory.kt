package maintenance

import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnderMaintenanceException
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import toggle.unleash.FeatureToggleSource

/** Whether MyPayment is under maintenance, as its maintenance toggle says (no time window is delivered). */
object MaintenanceStatusFactory {
    fun create(featureToggleDataSource: FeatureToggleSource) = MyPaymentFormUnderMaintenanceException.Status(
        underMaintenance = featureToggleDataSource.enabledStatusOf(ToggleableFeature.MyPaymentOnBoardingUnderMaintenance, false),
    )
}
