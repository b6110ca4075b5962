package compose

import androidx.annotation.StringRes
import app.resources.StringIds

/**
 * None has no string resource and therefore no label.
 */
enum class PreviousPeriod(@StringRes val stringRes: Int? = null) {
    FromPreviousDay(StringIds.fromPreviousDay),
    FromPreviousHour(StringIds.fromPreviousHour),
    FromPreviousMonth(StringIds.fromPreviousMonth),
    None;

    /** The label's string resource, under the name the percentage text reads it by. */
    val labelResId: Int? = stringRes
}
