/*
 * Supplies a new Compose mutable Boolean state whose starting value is false.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object BooleanStateInitializer {
    fun rawStateOf(): MutableState<Boolean> = mutableStateOf(false)
}
