package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** A field's error text as state ([errorStringOf]), under the name that the contact person editor reads. */
@Composable
fun ErrorMap?.errorMessageAsState(key: Any?): State<String> = errorStringOf(key)
