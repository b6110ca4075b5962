package badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany

/** A company's badge (shipping.method.ui's), under the package the company selector imports it from. */
@Composable
fun ShippingCompanyBadge(badge: ShippingCompany.Badge, modifier: Modifier = Modifier) =
    shipping.method.ui.ShippingCompanyBadge(badge, modifier)
