/*
 * Draws the Save action in the app bar. Nothing is drawn while loadingFlag is false. When the flag
 * is true, a Success result shows a tappable Save button that runs SaveClickAction on the current
 * form state. Any other result shows a shimmering Save label instead. Both states are read during
 * composition, so the button updates as they change.
 */
package app.shippingmethod.form

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.component.NavTextButton
import app.ui.shimmerPlaceholder
import appbar.AppBarActionsScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import geolocation.picker.R
import geolocation.picker.ShippingMethodViewModel

/** 保存ボタン */
internal class SaveButtonContent(
    private val loadingFlag: MutableState<Boolean>,
    private val result: State<Result<ShippingMethod>>,
    private val analyticsTracker: AnalyticsTracker?,
    private val viewModel: ShippingMethodViewModel,
    private val formState: State<ShippingMethodFormData>,
) : @Composable (AppBarActionsScope) -> Unit {
    @Composable
    override fun invoke(scope: AppBarActionsScope) {
        // When the flag is false, the actions scope receives no content at all.
        if (loadingFlag.value) {
            // The check is made against the loaded shipping method, not the form data, so saving
            // is only offered after a successful load.
            when (result.value) {
                is Result.Success ->
                    NavTextButton(
                        onClick = SaveClickAction(analyticsTracker, viewModel, formState),
                    ) {
                        Text(
                            text = stringResource(R.string.save),
                        )
                    }

                else ->
                    Text(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .shimmerPlaceholder(true),
                        text = stringResource(R.string.save),
                    )
            }
        }
    }
}
