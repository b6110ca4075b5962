/*
 * Defines tags for filtering the shipping method list; each resolves through fullName to a
 * localized string from ShippingFormStrings.
 */
package shipping

import androidx.compose.runtime.Composable
import geolocation.picker.ShippingFormStrings
import androidx.compose.ui.res.stringResource

/**
 * Tag used to filter the shipping method listing.
 */
enum class FilterTag {
    StandardShipping,
    CashOnDeliveryShipping,
    MessengerShipping,
    FixedRateFee,
    WeightBasedFee,
    DistanceBasedFee,
    Display,
    Hidden;

    val fullName: String
        /**
         * Composable because stringResource reads the current resources. The when is exhaustive,
         * so a new constant will not compile until it is given a string.
         */
        @Composable
        get() = stringResource(
            when (this) {
                StandardShipping -> ShippingFormStrings.standardShipping
                CashOnDeliveryShipping -> ShippingFormStrings.cashOnDeliveryShipping
                MessengerShipping -> ShippingFormStrings.messengerShipping
                FixedRateFee -> ShippingFormStrings.fixedRateFee
                WeightBasedFee -> ShippingFormStrings.weightBasedFee
                DistanceBasedFee -> ShippingFormStrings.distanceBasedFee
                Display -> ShippingFormStrings.display
                Hidden -> ShippingFormStrings.hidden
            }
        )
}
