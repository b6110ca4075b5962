/*
 * Composes a commission fee banner for the listing's channel, but only when the view model's
 * channel ID is not blank. When the skip condition on changed and composer.skipping holds, the
 * whole body is bypassed and no banner call is made. Otherwise the banner's fee button is wired to
 * NoOpClickListener::consume, so clicking it does nothing.
 */
package app.product.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.account.isNotBlank
import app.mypayment.component.CommissionFeeBanner
import com.linecorp.renvizo.core.model.account.ChannelId
import product.listing.ProductListingViewModel

/**
 * 유효한 채널 ID가 있을 때 수수료 배너를 표시한다.
 */
class ChannelTitle(
    private val viewModel: ProductListingViewModel,
) {
    @Composable
    operator fun invoke(composer: l_2, changed: Int) {
        // The body is skipped, and only composer.skipToGroupEnd() runs, when changed masked with 0x0b equals 2
        // and composer.skipping is true.
        if (changed and 0x0b == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(793464477, changed, -1, "com.linecorp.renvizo.feature.product.presentation.screen.listing.ProductListingScreen.<anonymous>.<anonymous>.<anonymous> (ProductListingScreen.kt:158)")
            }

            // The raw channelId is wrapped before the blank check, so a blank value becomes null
            // and nothing is drawn.
            val channelId: ChannelId? = ChannelId(viewModel.channelId).takeIf { it.isNotBlank() }

            // The banner receives the ChannelId itself as its commissionFee argument, with
            // activity set to null.
            channelId?.let { id ->
                CommissionFeeBanner(
                    commissionFee = id,
                    onFeeButtonClick = NoOpClickListener::consume,
                    activity = null,
                    composer = composer,
                    changed = 48,
                    mask = 4,
                )
            }

            if (o_2.J()) {
                o_2.R()
            }
        }
    }
}
