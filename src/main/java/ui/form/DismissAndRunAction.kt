/*
 * Calls haptics.a with b_2.Companion.b() first, then runs action, so that call always precedes
 * action.
 */
package ui.form

import app.haptics.a_2
import app.haptics.b_2
import kotlin.jvm.functions.Function0

internal class DismissAndRunAction(
    private val haptics: a_2,
    private val action: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        haptics.a(b_2.Companion.b())
        action()
    }
}
