/*
 * Reads the banner message from the precheck view model and gives it to an animated visibility
 * wrapper, which builds the banner from that same message.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.runtime.Composable
import appbar.BannerVisibility
import app.ui.component.ColumnScopeWrapper
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.getBannerMessage

// The form's notice-banner section, shown only for a non-blank message.
internal class NoticeBannerContent(private val precheck: MyPaymentVerificationViewModel) {
    @Composable
    fun ColumnScopeWrapper.renderNoticeBanner() {
        val bannerMessage = getBannerMessage(precheck)
        // A null, empty or whitespace-only message hides the banner.
        BannerVisibility(
            visible = !bannerMessage.isNullOrBlank(),
        ) {
            // BannerVisibilityContent unwraps the message with !!, so it depends on this body only
            // being built once a non-null message has been seen.
            with(BannerVisibilityContent(bannerMessage)) { renderBannerVisibility() }
        }
    }
}
