/*
 * Picks and draws the onboarding app bar title from a shop onboarding result held in a Compose
 * State. Content reads that State while composing, so the title changes whenever the result is
 * replaced. It chooses one of three string resources.
 */
package onboarding4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.linecorp.renvizo.core.common.result.Result
import designsystem.getTypography
import designsystem.pageTitleStyle
import feature.onboarding.R
import gq.ShopOnboardingInfo
import gq.hasFirstOrderAndOnlyMyPaymentRevampStepLeft
import gq.hasOnlyOtpRevampStepLeft

internal class MyShopAppBarTitle(private val shopInfoResult: State<Result<ShopOnboardingInfo>>) {
    @Composable
    fun Content() {
        val shopInfo = shopInfoResult.value
        // Order matters: the OTP-only check is tested first, so it wins if both conditions hold,
        // and every other case gets the generic onboarding title.
        val titleText = when {
            shopInfo.hasOnlyOtpRevampStepLeft() -> stringResource(R.string.onboarding_title_otp)
            shopInfo.hasFirstOrderAndOnlyMyPaymentRevampStepLeft() -> stringResource(R.string.onboarding_title_my_payment)
            else -> stringResource(R.string.onboarding_title)
        }
        // The title is kept to one full-width line and ellipsized, so a long localized string
        // never wraps inside the app bar.
        Text(
            text = titleText,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = pageTitleStyle(getTypography()),
        )
    }
}
