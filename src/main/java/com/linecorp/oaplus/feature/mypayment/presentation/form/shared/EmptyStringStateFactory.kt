/*
 * Singleton factory that produces an observable Compose string state starting out empty.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyStringStateFactory : () -> MutableState<String> {
    /**
     * Each call yields a new, separate state, so callers never share one instance.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
