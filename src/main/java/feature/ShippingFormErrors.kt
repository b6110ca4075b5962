package feature

import androidx.compose.runtime.Composable

/** A form error's message by its code (the shipping form's error messages), as the weight range rows show it. */
@Composable
fun formErrorMessage(errorType: String?): String = geolocation.picker.ErrorMessageOf(errorType)
