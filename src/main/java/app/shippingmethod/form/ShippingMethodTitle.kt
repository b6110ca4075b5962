/*
 * Shows the shipping method's name as the app bar title once the result is a Success, limited to
 * one line with an ellipsis. Any other result shows a shimmering placeholder. The placeholder is
 * 40 spaces, which gives the shimmer a title-like width with no visible text.
 */
package app.shippingmethod.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.getTypography
import app.ui.pageTitleStyle
import app.ui.shimmerPlaceholder
import appbar.AppBarScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod

/** タイトル（読み込み完了前はプレースホルダーを表示） */
internal class ShippingMethodTitle(private val result: State<Result<ShippingMethod>>) : @Composable (AppBarScope) -> Unit {
    @Composable
    override fun invoke(scope: AppBarScope) {
        // The local val shadows the property so that the smart cast to Success can reach
        // data.name.
        when (val result = result.value) {
            is Result.Success ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = result.data.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().pageTitleStyle,
                )

            else -> {
                // remember keeps the same 40-space string across recompositions instead of
                // building a new one each time.
                val placeholderText = remember { " ".repeat(40) }
                Text(text = placeholderText, modifier = Modifier.shimmerPlaceholder(true))
            }
        }
    }
}
