/*
 * Maps shipping method types and pricing types to string resource ids, using -1 where no string is
 * defined. It then builds display text from them inside composition. priceSummary is a remembered
 * derived state that shows the distance-rate label or a formatted price range. subtitleText joins
 * the company name, picked by locale, with the type and pricing names.
 */
package shipping.location.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.common2.formatDecimalRange
import app.common2.isThai
import app.locale.AppLocale
import app.resources.resolveString
import app.ui.rememberJavaLocale
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodBase
import geolocation.picker.ShippingFormStrings

val ShippingMethod.Type.fullName: String
    @Composable
    get() = resolveString(nameRes)

val ShippingMethod.PricingType.fullName: String
    /**
     * A pricing type with no resource (-1) resolves to an empty string rather than a lookup.
     */
    @Composable
    get() = nameRes.takeIf { it != -1 }?.let { resolveString(it) } .orEmpty()

val ShippingMethod.Type.nameRes : Int
    get() = when(this) {
        ShippingMethod.Type.CashOnDelivery -> ShippingFormStrings.shippingTypeCashOnDelivery
        ShippingMethod.Type.Messenger -> ShippingFormStrings.shippingTypeMessenger
        ShippingMethod.Type.Standard -> ShippingFormStrings.shippingTypeStandard
        else -> -1
    }

val ShippingMethod.PricingType.nameRes : Int
    get() = when(this) {
        ShippingMethod.PricingType.FixRate -> ShippingFormStrings.pricingTypeFixRate
        ShippingMethod.PricingType.DistanceRate -> ShippingFormStrings.pricingTypeDistanceRate
        ShippingMethod.PricingType.WeightRate -> ShippingFormStrings.pricingTypeWeightRate
        else -> -1
    }

val ShippingMethod.priceSummary: State<String>
    @Composable
    get() = run {
        val context = LocalContext.current
        remember(maxPrice, minPrice, price, pricingType) {
            // Recomputed only when the remember keys change. For example, with minPrice null,
            // maxPrice 100 and price 50, the range is formatted from 50 to 100.
            derivedStateOf {
                when (pricingType) {
                    ShippingMethod.PricingType.DistanceRate -> context.getString(ShippingFormStrings.pricingTypeDistanceRate)
                    else -> {
                        // A missing bound falls back to price, so with both bounds missing the
                        // range is price to price.
                        formatDecimalRange(minPrice?.amount ?: price.amount, maxPrice?.amount ?: price.amount).orEmpty()
                    }
                }
            }
        }
    }

val ShippingMethodBase.subtitleText
    @Composable
    get() = run {
        val locale = AppLocale.rememberJavaLocale()
        val shippingMethodType = type.fullName
        val pricingType = this.pricingType.fullName

        // The Thai company name is used for a Thai locale and the English name for any other.
        val shippingCompanyName = if (locale.isThai) shippingCompany.nameTh else shippingCompany.nameEn

        "$shippingCompanyName, $shippingMethodType, $pricingType"
    }
