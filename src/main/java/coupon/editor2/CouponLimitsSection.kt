/*
 * Renders the coupon editor's two numeric limit inputs: the total quota and the per-user limit.
 * Each is bound to a text value in GalvoLixState and to its own entry in the state's cart, a map
 * of field errors keyed by CouponFormField. An edit writes the new text back into state. When the
 * text itself has changed, the edit also removes that field's cart entry. That same entry drives
 * isError, errorText and the semantics error, so all three clear together. The validator decides
 * whether each field is editable, and each field registers with the BringIntoViewManager under its
 * CouponFormField key.
 */
package coupon.editor2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.campaigns.AnalyticsTracker
import app.ui.state.errorStringOf
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoView
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.joinMessages
import ui.form.FormTextField
import util.normalizeNumberInput
import util.onBlur

@Composable
fun ColumnScope.CouponLimitsSection(
    state: GalvoLixState,
    bringIntoViewManager: BringIntoViewManager,
    context: Context,
    inspectionTracker: AnalyticsTracker,
    analyticsSource: String,
) {
    // Read once per composition, so the field's enabled flag and its onBlur call receive the same
    // value.
    val quotaEnabled = state.run { validator.canEditQuota }
    FormTextField(
        modifier = Modifier
            .bringIntoView(CouponFormField.Quota, bringIntoViewManager)
            .semantics {
                // The test tag and the semantics error let tests and accessibility services find
                // this field and read its current cart messages, joined into one string.
                testTag = "Quota"
                error(state.run { cart[CouponFormField.Quota] }.joinMessages(context))
            }
            .onBlur(quotaEnabled) {
                logFormEvent(inspectionTracker, analyticsSource, "fill_coupon_quota")
            },
        state = state.run { quantity },
        onValueChange = {
            // A stale error is only dropped once the text itself changes.
            if (state.run { quantity }.text != it.text) {
                // Removing the entry turns off isError and errorText at once. Cursor-only updates
                // keep the error but still reach the assignment below.
                state.run { cart }.remove(CouponFormField.Quota)
            }
            state.quantity = it.copy(text = it.text.normalizeNumberInput())
        },
        enabled = quotaEnabled,
        isError = state.run { cart.containsKey(CouponFormField.Quota) },
        label = {
            Text("number of available coupons")
        },
        placeholder = {
            Text("0")
        },
        errorText = {
            Text(
                state.run { cart }.errorStringOf(CouponFormField.Quota) { errorCode ->
                    if (errorCode == ErrorCode.CouponQuotaDecreased) {
                        // Only the quota-decreased error gets a format argument: the coupon's
                        // stored quota, or 0 when it has none, so the message can show that
                        // number.
                        arrayOf<Any>(state.run { coupon }.quota ?: 0)
                    } else {
                        // Every other error code returns null from this lambda instead of an
                        // argument array.
                        null
                    }
                }.value,
            )
        },
        supportingText = {
            Text("limit on the number of coupons use")
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        maxLines = 1,
    )
    // Follows the quota field's pattern, with its own validator flag, test tag, analytics event
    // and cart key.
    val limitEnabled = state.run { validator.canEditLimitPerUser }
    FormTextField(
        modifier = Modifier
            .bringIntoView(CouponFormField.LimitPerUser, bringIntoViewManager)
            .semantics {
                testTag = "LimitPerUser"
                error(state.run { cart[CouponFormField.LimitPerUser] }.joinMessages(context))
            }
            .onBlur(limitEnabled) {
                logFormEvent(inspectionTracker, analyticsSource, "fill_limit_per_user")
            },
        state = state.run { limitPerUser },
        onValueChange = {
            if (state.run { limitPerUser }.text != it.text) {
                // As with the quota, only a real text change drops this error; unlike the quota,
                // this field passes no format arguments to errorStringOf.
                state.run { cart }.remove(CouponFormField.LimitPerUser)
            }
            state.limitPerUser = it.copy(text = it.text.normalizeNumberInput())
        },
        enabled = limitEnabled,
        label = {
            Text("number of coupons available per user")
        },
        placeholder = {
            Text("0")
        },
        isError = state.run { cart.containsKey(CouponFormField.LimitPerUser) },
        errorText = {
            Text(
                state.run { cart }.errorStringOf(
                    CouponFormField.LimitPerUser,
                ).value,
            )
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        maxLines = 1,
    )
}
