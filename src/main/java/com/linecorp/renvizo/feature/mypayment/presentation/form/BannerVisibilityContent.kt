package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import notice.PredefinedFormNoticeBanner

// Body slot of the form's notice-banner visibility wrapper; the message is
// remembered per visibility scope.
internal class BannerVisibilityContent(private val text: String?) {
    @Composable
    fun AnimatedVisibilityScope.renderBannerVisibility() {
        // Runs once per visibility scope, so text must be non-null on first composition; a later
        // null is not read again.
        val bannerText = remember(this) { text!! }
        PredefinedFormNoticeBanner {
            with(NoticeBannerTextContent(bannerText)) { renderNoticeText() }
        }
    }
}
