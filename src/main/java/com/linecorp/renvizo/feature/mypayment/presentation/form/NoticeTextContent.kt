/*
 * Returns a composable lambda that shows the full-name field detail text followed by
 * appendMaskChar, taking the string from the passed context rather than from the composition.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import app.ui.appendMaskChar

@Composable
internal fun NoticeTextContent(context: Context): @Composable () -> Unit =
    {
        val noticeMessage = buildAnnotatedString {
            append(context.getString(R.string.v2_mypayment_verification_full_name_field_details))
            appendMaskChar()
        }
        Text(text = noticeMessage)
    }
