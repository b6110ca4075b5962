package app.ui

import androidx.compose.runtime.Composable

/** The content under a Thai context (com.linecorp.oaplus.core.ui's), as the contact person editor's errors show. */
@Composable
fun LocalizeAsThaiLanguage(content: @Composable () -> Unit) = com.linecorp.oaplus.core.ui.LocalizeAsThaiLanguage(content)
