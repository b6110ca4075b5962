/*
 * Listing tabs for active or ended promotions; each maps to a promotion status, to a display name
 * from that status that needs composition, and to the string sent to the API.
 */
package feature.welmetia.filter

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.renvizo.feature.welmetia.model.getFullName

enum class ListingTab {
    Active,
    Ended;

    val fullName: String
        @Composable
        get() = promotionStatus.getFullName()

    val promotionStatus: PromotionStatus
        get() = when (this) {
            Active -> PromotionStatus.Active
            Ended -> PromotionStatus.Ended
        }

    val apiValue: String
        get() = when (this) {
            Active -> "ACTIVE"
            Ended -> "ENDED"
        }
}
