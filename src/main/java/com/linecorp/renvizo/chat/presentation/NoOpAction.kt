/*
 * One shared instance serves wherever a () -> Unit callback is required.
 */
package com.linecorp.renvizo.chat.presentation

internal object NoOpAction : () -> Unit {
    override operator fun invoke() {
        // Intentionally does nothing.
    }
}
