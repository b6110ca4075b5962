/*
 * Holds a constraint block for a ConstrainScope. It makes three calls, each tying one member of
 * the scope to a member of it.e(), passing 0f for both float arguments.
 */
package productselection

import kotlin.jvm.internal.Lambda
import n3.a0_2
import androidx.constraintlayout.compose.ConstrainScope
import n3.v_2

internal object ActionConstraints : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        v_2.a_2.a(
            it.g(),
            it.e().e(),
            0f,
            0f,
            6,
            null
        )
        v_2.a_2.a(
            it.b(),
            it.e().a(),
            0f,
            0f,
            6,
            null
        )
        // This is the only call that differs from TopBarConstraints: it pairs it.c() with
        // it.e().b() instead of it.f() with it.e().d().
        a0_2.a_2.a(
            it.c(),
            it.e().b(),
            0f,
            0f,
            6,
            null
        )
    }
}
