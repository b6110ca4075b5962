/*
 * Renders the cash-on-delivery explanation text. When the selected shipping company is the Thai
 * Post API, an info icon button is placed inline right after the text; every other case shows the
 * plain text. The icon is a CodInfoLinkText supplied through Compose inline content, and the
 * tracker and nav controller are handed through to it so the icon's click can log and navigate.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.R

/** COD説明テキスト（Thai Post API の場合は情報アイコン付き） */
internal class CodInfoDialogContent(
    private val formState: State<ShippingMethodFormData>,
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker?,
    private val navController: NavController,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val company = formState.value.shippingCompany
        // A null company, meaning none is chosen yet, takes the plain-text branch.
        if (company != null && company.isThaiPostApi) {
            val text = buildAnnotatedString {
                // context.getString is used here instead of stringResource because the
                // buildAnnotatedString lambda is not composable.
                append(context.getString(R.string.cod_info_text))
                // This id must equal the "info" key in the inlineContent map below, which is how
                // Compose finds the icon to place at this spot.
                appendInlineContent("info")
            }
            Text(
                text = text,
                inlineContent = mapOf(
                    "info" to InlineTextContent(
                        Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center),
                        CodInfoLinkText(analyticsTracker, navController),
                    ),
                ),
            )
        } else {
            Text(stringResource(R.string.cod_info_text))
        }
    }
}
