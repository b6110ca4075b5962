/*
 * Hosts the coupon limitation editor and hands the edited preference back to the caller. The
 * caller launches it through ResultContract, which writes the channel id and current preference
 * into the intent. Those extras become the saved state the view models start from. At creation a
 * cancelled result carrying the starting preference is set. The screen's back action replaces it
 * with an OK result holding the latest edits, then finishes.
 */
package com.linecorp.renvizo.feature.myshop.coupon.limitation.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.linecorp.renvizo.feature.myshop.coupon.limitation.domain.model.CouponLimitationPreference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import coupon.limitation.screen.MainCouponLimitationScreen
import myshop.shipment.viewmodel.ShippingMethodsViewModel
import theme.setThemedContent

@Keep
class CouponLimitationActivity : AppCompatActivity() {

    /**
     * The launch extras are passed as saved state, so the view model finds the starting preference
     * under the same key the contract writes.
     */
    private val couponLimitationViewModel: CouponLimitationViewModel by viewModel(
        state = { intent.extras ?: Bundle() }
    )

    private val shipmentViewModel: ShippingMethodsViewModel by viewModel(
        state = { intent.extras ?: Bundle() }
    )

    /**
     * The result must be set before onResult runs finish(); otherwise the caller would only see
     * the cancelled result from onCreate.
     */
    private fun setCouponLimitationResult(onResult: (() -> Unit)? = null) {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                Logger.log("[CouponLimitation] Setting Result.")
                val data = Intent()
                // A state flow's first() returns its current value at once, so this reads the
                // latest edits without waiting.
                val couponLimitationPreference = couponLimitationViewModel.preferenceFlow.first()
                data.putExtra(EXTRA_COUPON_LIMITATION_PREFERENCE_RESULT, couponLimitationPreference)
                setResult(RESULT_OK, data)
                onResult?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until an OK result is set, closing the screen hands back the preference it was opened with.
        setResult(
            RESULT_CANCELED,
            Intent().putExtra(
                EXTRA_COUPON_LIMITATION_PREFERENCE_RESULT,
                intent.getParcelableExtra<CouponLimitationPreference>(EXTRA_COUPON_LIMITATION_PREFERENCE)
            )
        )
        // Leaving through onBack returns OK with the edits. Any exit that skips onBack keeps the
        // cancelled result set above.
        setThemedContent {
            MainCouponLimitationScreen(
                couponLimitationViewModel = couponLimitationViewModel,
                shipmentViewModel = shipmentViewModel,
                onBack = { setCouponLimitationResult { finish() } }
            )
        }
    }

    /**
     * Typed launcher for this activity: it takes a channel id and optional preference and yields
     * the preference to use afterwards.
     */
    class ResultContract : ActivityResultContract<ResultContract.Input, CouponLimitationPreference?>() {
        // Handed back unchanged when the screen closes without an OK result.
        private var lastPreference: CouponLimitationPreference? = null

        @Parcelize
        data class Input(
            val channelId: String,
            val couponLimitationPreference: CouponLimitationPreference?
        ) : Parcelable {
            companion object {
                /** The input as the home screen gives it. */
                operator fun invoke(channelId: String, preference: CouponLimitationPreference?) = Input(channelId, preference)
            }
        }

        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, CouponLimitationActivity::class.java).apply {
                putExtra(EXTRA_CHANNEL_ID, input.channelId)
                // Kept on this contract instance so parseResult can still return it when the
                // result intent carries no preference.
                lastPreference = input.couponLimitationPreference
                putExtra(EXTRA_COUPON_LIMITATION_PREFERENCE, lastPreference)
            }

        override fun parseResult(resultCode: Int, intent: Intent?): CouponLimitationPreference? {
            return when (resultCode) {
                Activity.RESULT_OK -> intent?.getParcelableExtra(EXTRA_COUPON_LIMITATION_PREFERENCE_RESULT)
                else -> {
                    Logger.log("[CouponLimitation] Result NOT OK (Code: $resultCode)")
                    // Example: after opening with preference P and cancelling, this returns P from
                    // the result set in onCreate. If the result intent is null, lastPreference
                    // supplies P.
                    intent?.getParcelableExtra<CouponLimitationPreference>(EXTRA_COUPON_LIMITATION_PREFERENCE_RESULT)
                        ?: lastPreference
                }
            }
        }
    }

    companion object {
        private const val EXTRA_CHANNEL_ID: String = "channel_id"
        /**
         * Must equal the key CouponLimitationViewModel reads from its saved state.
         */
        private const val EXTRA_COUPON_LIMITATION_PREFERENCE: String = "couponLimitationPreference"
        private const val EXTRA_COUPON_LIMITATION_PREFERENCE_RESULT: String = "couponLimitationPreferenceResult"
    }
}
