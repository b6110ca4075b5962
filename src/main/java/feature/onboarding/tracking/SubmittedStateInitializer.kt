/*
 * Object form of the rememberSaveable init lambda, creating the submitted flag as false.
 */
package feature.onboarding.tracking

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SubmittedStateInitializer : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> {
    return mutableStateOf(false)
  }
}
