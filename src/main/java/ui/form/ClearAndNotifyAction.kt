/*
 * Calls haptics.a with b_2.Companion.a() first, then runs action. DismissAndRunAction differs only
 * by using b_2.Companion.b().
 */
package ui.form

import app.haptics.a_2
import app.haptics.b_2
import kotlin.jvm.functions.Function0

internal class ClearAndNotifyAction(
    private val haptics: a_2,
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        haptics.a(b_2.Companion.a())
        action()
    }
}
