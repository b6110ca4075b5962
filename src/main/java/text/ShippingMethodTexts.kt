package text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodBase

/** A shipping method's second line: its price range ("50.00 - 120.00 THB"), or its one price. */
fun ShippingMethodBase.getSubtitleText(): String {
    val min = minPrice ?: (this as? ShippingMethod)?.price
    val max = maxPrice
    return when {
        min == null && max == null -> ""
        min == null || max == null || min == max -> "${(min ?: max)!!.amount.toPlainString()} ${(min ?: max)!!.currencyUnit.code}"
        else -> "${min.amount.toPlainString()} - ${max.amount.toPlainString()} ${max.currencyUnit.code}"
    }
}

/** A shop's own method's first line: the shipping company that carries it. */
@Composable
fun ShippingMethod.rememberSubtitleText(): State<String?> = remember(this) { mutableStateOf<String?>(shippingCompany.nameEn) }
