/*
 * Turns a flow of form results into Compose state and turns the edited form into an update
 * request. collectAsNonNullableFormState collects a StateFlow of Result<GalvoLixState> and always
 * yields a form paired with a status, reusing the last form when a result has no data. While the
 * result is loading, it can also show a progress dialog. requireForm unwraps the form or throws.
 * toCouponInput maps the form's text fields and choices into a CouponUpdateForm, picking amounts
 * and id lists by discount type and target.
 */
package coupon.editor

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.common.result.toStatus
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import com.linecorp.renvizo.core.model.coupon.CouponUpdateForm
import format.toMoney
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import loading.rememberDelayedLoadingVisibilityState
import org.threeten.bp.ZoneId
import app.result.ResultStatus

@Composable
fun StateFlow<Result<GalvoLixState>>.collectAsNonNullableFormState(
    enableProgressBar: Boolean = true,
): State<Pair<GalvoLixState, ResultStatus>> {
    // Each emission of the flow recomposes this function with the new result.
    val resultValue by collectAsState()
    // The first known form is kept so the state never becomes empty while loading
    val oldForm = remember { value.dataOrNull() ?: GalvoLixState.initial() }
    // Keyed on resultValue, so each new result recomputes the pair. A result without data falls
    // back to the last known form, while the status still follows the new result.
    val out = produceState(oldForm to ResultStatus.Loading, resultValue) {
        value = (resultValue.dataOrNull() ?: value.first) to resultValue.toStatus()
    }

    // Visibility comes from whether the current result is Result.Loading, passed through
    // rememberDelayedLoadingVisibilityState.
    val showProgress by (resultValue is Result.Loading).rememberDelayedLoadingVisibilityState()
    if (showProgress && enableProgressBar) {
        // Because onDismissRequest does nothing, back presses and outside taps cannot close the
        // dialog; it stays until showProgress turns false.
        Dialog(onDismissRequest = EmptyAction) {
            CircularProgressIndicator()
        }
    }

    // Until the producer first runs, the state holds oldForm with ResultStatus.Loading.
    return out
}

/**
 * Throws IllegalStateException whenever the result carries no data.
 */
fun Result<GalvoLixState>.requireForm(): GalvoLixState =
    dataOrNull() ?: error("Form is not yet initialized for this FormState")

fun GalvoLixState.toCouponInput(): CouponUpdateForm {

    return CouponUpdateForm(
        id = coupon.id.takeIf { it != "-1" },
        code = code.text,
        quota = quantity.text.toIntOrNull(),
        visibleAtStorefront = visibleAtStorefront,
        layerType = when (discountTarget) {
            Coupon.DiscountTarget.Shipping -> Coupon.LayerType.SellerShipping
            Coupon.DiscountTarget.Product -> Coupon.LayerType.SellerProduct
        },
        discountType = discountType,
        discountAmount = when (discountType) {
            // Unparseable amount text becomes null. An Unknown discount type throws, so callers
            // must set a known type before converting.
            Coupon.Discount.Type.Percentage -> discountPercent.text.toDoubleOrNull()
            Coupon.Discount.Type.Fixed -> discountAmount.text.toDoubleOrNull()
            Coupon.Discount.Type.FreeShipping -> null
            Coupon.Discount.Type.Unknown -> error("Invalid discount amount type")
        },
        discountMaxAmount = when (discountType) {
            // Only percentage discounts carry a maximum amount.
            Coupon.Discount.Type.Percentage -> discountMaxAmount.text.toDoubleOrNull()
            Coupon.Discount.Type.Fixed -> null
            Coupon.Discount.Type.FreeShipping -> null
            Coupon.Discount.Type.Unknown -> error("Invalid discount amount type")
        },
        limitPerUser = limitPerUser.text.toIntOrNull(),
        minimumSpendingCriteria = minimumSpendEnabled
            .takeIf { it }
            ?.run {
                // When minimum spend is disabled the criterion is null; when enabled with
                // unparseable text, such as "", toMoney receives -1f.
                val minSpending = minimum.text.toFloatOrNull() ?: -1f
                toMoney(minSpending)
            },
        timeStarted = startDate.atZone(ZoneId.systemDefault()),
        timeEnded = endDate.atZone(ZoneId.systemDefault()),
        termsAndConditions = note.text.trim(),
        applicableType = if (applicable) ApplicableOption.Type.All else ApplicableOption.Type.Specific,
        productIds = when (discountTarget) {
            // Exactly one id list is filled, chosen by target; a group id that is not a Long
            // throws ClassCastException.
            Coupon.DiscountTarget.Product -> groups.map { it.id as Long }.toImmutableList()
            Coupon.DiscountTarget.Shipping -> null
        },
        shippingMethodIds = when (discountTarget) {
            Coupon.DiscountTarget.Product -> null
            Coupon.DiscountTarget.Shipping -> groups.map { it.id as Long }.toImmutableList()
        },
    )
}
