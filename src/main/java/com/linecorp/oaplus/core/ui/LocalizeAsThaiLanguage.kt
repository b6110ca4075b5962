package com.linecorp.oaplus.core.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language

/**
 * Shows [content] under a context whose locale is Thai, so the strings it reads through LocalContext come out in
 * Thai (the MyPayment form's texts always are). The configuration is copied, so the caller's keeps its locale.
 */
@Composable
fun LocalizeAsThaiLanguage(content: @Composable () -> Unit) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val thaiContext = remember(configuration) {
        context.createConfigurationContext(Configuration(configuration).apply { setLocale(Language.Thai.toLocale()) })
    }
    CompositionLocalProvider(LocalContext provides thaiContext, content = content)
}
