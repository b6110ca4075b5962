package ui.form

import androidx.compose.ui.graphics.Color
import app.ui.AppColors

/**
 * Semantic status for the visual field boundary highlight.
 *
 * - [Inactive] : neither success, active nor error
 * - [Active]   : active, without success or error
 * - [Success]  : success, without error
 * - [Error]    : error, regardless of the other states
 */
public enum class FormStatus {
    Inactive,
    Active,
    Success,
    Error;

    public val statusColor: Color
        get() = when (this) {
            Inactive -> AppColors.paletteColor3
            Active -> AppColors.paletteColor1
            Success -> AppColors.paletteColor15
            Error -> AppColors.paletteColor19
        }

    /**
     * Overlay colour is white for every status, unlike statusColor.
     */
    public val overlayColor: Color
        get() = Color.White

    public companion object {
        /**
         * Derives a [FormStatus] from the three primitive states that drive a field's
         * visual appearance.
         *
         * Priority order (highest → lowest): [Error] › [Success] › [Active] › [Inactive].
         * The state error takes priority over all other states.
         */
        public fun fromState(
            isSuccess: Boolean,
            isActive: Boolean = true,
            isError: Boolean = false
        ): FormStatus = when {
            // Branch order is the priority. With the defaults, fromState(false) gives Active, so
            // Inactive needs isActive passed as false.
            isError -> Error
            isSuccess -> Success
            isActive -> Active
            else -> Inactive
        }
    }
}
