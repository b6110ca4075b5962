/*
 * Renders the coupon detail title as a composable function object, reading two State holders so it
 * recomposes when the coupon result or the enabled flag changes. The title text is chosen from the
 * coupon type. A loading placeholder covers the title only while the result is Loading and enabled
 * is false. A click, allowed only when enabled, puts the shown text on the clipboard through
 * ShowMessageAction.
 */
package app.coupon.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import app.campaigns.StringRes
import app.ui.clickable
import app.ui.loadingPlaceholder
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.valueOrNull
import com.linecorp.renvizo.core.model.coupon.Coupon

internal class CouponTitleContent(
    private val couponResult: State<Result<Coupon>>,
    private val enabled: State<Boolean>,
    private val clipboardManager: ClipboardManager,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Pick the title for each coupon type
        val text = couponResult.value.valueOrNull()?.type?.let { type ->
            when (type) {
                // Static coupons show their own name; a null name gives an empty string, not the
                // placeholder.
                Coupon.Type.Static -> couponResult.value.valueOrNull()?.name.orEmpty()

                Coupon.Type.Dynamic -> {
                    stringResource(id = StringRes.couponDynamicLabel)
                }

                // Unknown types still get a fixed label, so only a missing value or type falls
                // through to the 60-space placeholder, which keeps the title's width while nothing
                // is loaded.
                Coupon.Type.Unknown -> {
                    stringResource(id = StringRes.couponUnknownLabel)
                }
            }
        } ?: " ".repeat(60) // Show placeholder when no coupon is available

        // Display the title with the corresponding text
        Text(
            modifier = Modifier
                .loadingPlaceholder(
                    visible = couponResult.value is Result.Loading && !enabled.value,
                )
                .clickable(
                    enabled = enabled.value,
                    onClick = ShowMessageAction(
                        clipboardManager = clipboardManager,
                        text = text,
                    ),
                ),
            text = text,
        )
    }
}
