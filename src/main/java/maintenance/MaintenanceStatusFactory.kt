package maintenance

import app.common2.LocalDateTimeRange
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnderMaintenanceException
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import toggle.unleash.FeatureToggleSource

/**
 * Whether MyPayment is under maintenance, as its maintenance toggle says, with the window that the toggle's variant
 * carries in its payload (epoch milliseconds, as the app's other toggle payloads: [WindowPayload]), in Thai time; no
 * window when the toggle has no payload or it does not decode.
 */
object MaintenanceStatusFactory {
    fun create(featureToggleDataSource: FeatureToggleSource) = MyPaymentFormUnderMaintenanceException.Status(
        underMaintenance = featureToggleDataSource.enabledStatusOf(ToggleableFeature.MyPaymentOnBoardingUnderMaintenance, false),
        timeRange = featureToggleDataSource.getVariant(ToggleableFeature.MyPaymentOnBoardingUnderMaintenance).payload?.let {
            runCatching { Json.decodeFromString<WindowPayload>(it.value) }.getOrNull()
        }?.let { LocalDateTimeRange(it.startAt.thaiTime(), it.endAt.thaiTime()) },
    )

    /** The maintenance window's payload: its start and end. */
    @Serializable
    private class WindowPayload(val startAt: Long, val endAt: Long)

    private fun Long.thaiTime() = LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.of("Asia/Bangkok"))
}
