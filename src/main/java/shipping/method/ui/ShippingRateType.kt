/*
 * Pairs each shipping rate choice with the ShippingMethod pricing type it stands for and a string
 * resource for its label, so one value carries both model and display data.
 */
package shipping.method.ui

import androidx.annotation.StringRes
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import geolocation.picker.ShippingFormStrings

enum class ShippingRateType(
    val pricingType: ShippingMethod.PricingType,
    @StringRes val stringResourceId: Int,
) {
    Fixed(ShippingMethod.PricingType.FixRate, ShippingFormStrings.fixedRate),
    WeightBased(ShippingMethod.PricingType.WeightRate, ShippingFormStrings.weightBasedRate),
    DistanceBased(ShippingMethod.PricingType.DistanceRate, ShippingFormStrings.distanceBasedRate),
}
