package toggle

import maintenance.MaintenanceStatusFactory
import toggle.unleash.FeatureToggleSource

/** MaintenanceStatusFactory under the name that the MyPayment form's maintenance use case maps the toggles by. */
object MaintenanceInfoMapper {
    fun map(featureToggleDataSource: FeatureToggleSource) = MaintenanceStatusFactory.create(featureToggleDataSource)
}
