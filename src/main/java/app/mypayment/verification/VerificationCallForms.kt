package app.mypayment.verification

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.navigation.NavController

/** ProvidableCompositionLocal.provides under its short name (the PIN screen's Thai context). */
internal fun <T> ProvidableCompositionLocal<T>.d(value: T): ProvidedValue<T> = provides(value)

/** NavController.popBackStack under its short name (the OTP PIN screen's back and "change phone number"). */
internal fun NavController.k0(): Boolean = popBackStack()
