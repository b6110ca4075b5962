/*
 * Lays out an ApplicableOptionRow, built from the same coupon and clipboard, inside q_2.b. Both
 * arrangements passed to q_2.b come from arrangement.o(h_2.g(16f)).
 */
package app.coupon.detail

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.j1_2
import com.linecorp.renvizo.core.model.coupon.Coupon
import k3.h_2
import t.e_2

internal class ApplicableOptionVisibility(private val coupon: Coupon?, private val clipboard: j1_2) : Function3<e_2, l_2, Int, Unit> {
    override fun invoke(scope: e_2, composer: l_2, changed: Int) {
        if (o_2.J()) {
            o_2.S(1626875986, changed, -1, "com.linecorp.renvizo.feature.coupon.presentation.screen.detail.ApplicableItemsSection.<anonymous>.<anonymous> (CouponDetailScreen.kt:1036)")
        }
        val arrangement = d_2.a
        val spacing = 16f
        // The two arrangements are built separately from the same spacing value, so changing
        // spacing alters both.
        val verticalArrangement = arrangement.o(h_2.g(spacing))
        q_2.b(
            null, arrangement.o(h_2.g(spacing)), verticalArrangement, 0, 0, null,
            l1.c_2.e(269823479, true, ApplicableOptionRow(coupon, clipboard), composer, 54),
            composer, 1573296, 57,
        )
        if (o_2.J()) {
            o_2.R()
        }
    }
}
