/*
 * Promotion filter tags, each mapped to a promotion status, to a display name taken from that
 * status (readable only during composition) and to the string sent to the API.
 */
package feature.welmetia.filter

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.feature.welmetia.model.getFullName

enum class FilterTag {
    Active,
    Pause,
    Scheduled;

    val fullName: String
        @Composable
        get() = promotionStatus.getFullName()

    val promotionStatus: PromotionStatus
        get() = when (this) {
            Scheduled -> PromotionStatus.Scheduled
            Active -> PromotionStatus.Active
            Pause -> PromotionStatus.Paused
        }

    val apiValue: String
        get() = when (this) {
            Scheduled -> "SCHEDULED"
            Active -> "ACTIVE"
            // The API string follows the tag's own name, so Pause sends PAUSE although its status
            // is Paused.
            Pause -> "PAUSE"
        }
}
