/*
 * Chooses the hint shown for the shipping company field from the current form state. A Thai Post
 * API company gets one of two texts, depending on whether cash on delivery is on. Every other
 * case, including no company, gets the generic text.
 */
package app.shippingmethod.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.R

/**
 * 宅配サービスヒントテキスト
 */
internal class CompanyHintText(
    private val formState: State<ShippingMethodFormData>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val company = formState.value.shippingCompany
        if (company != null && company.isThaiPostApi) {
            // The COD flag is only consulted for Thai Post API companies.
            if (formState.value.isCashOnDelivery) {
                Text(
                    text = stringResource(R.string.thai_post_api_cod_text),
                )
            } else {
                Text(
                    text = stringResource(R.string.thai_post_api_text),
                )
            }
        } else {
            Text(
                text = stringResource(R.string.shipping_company_text),
            )
        }
    }
}
