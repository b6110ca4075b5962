/*
 * Wraps a no-argument callback as a function object that forwards each call to it.
 */
package com.linecorp.oaplus.feature.mypayment.presentation.form.shared

internal class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
