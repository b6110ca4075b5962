/*
 * Draws the banner message as one Material 3 Text in the banner's column.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Text slot of the form's notice banner.
internal class NoticeBannerTextContent(private val text: String) {
    @Composable
    fun ColumnScope.renderNoticeText() {
        Text(text = text)
    }
}
