package app.ui.component

import androidx.compose.runtime.Composable

/**
 * Every c0.l0_2 member forwards to rowScope. The class only adds the two buttons and the
 * touch-target helper.
 */
class NoticeBannerScope(
    private val rowScope: c0.l0_2,
) : c0.l0_2 by rowScope {
    @Composable
    fun ChevronIconButton(
        modifier: androidx.compose.ui.e_2 = androidx.compose.ui.e_2.u_3,
        enabled: Boolean = true,
        interactionSource: b0.m_2? = null,
        onClick: () -> Unit,
    ) {
        s0.n1_2.a(
            onClick = onClick,
            modifier = modifier.e(q1.c_2.a.i()).withMinTouchTarget(),
            enabled = enabled,
            interactionSource = interactionSource,
            content = NoticeBannerLambdas.ChevronButtonContent,
        )
    }

    @Composable
    fun DismissIconButton(
        modifier: androidx.compose.ui.e_2 = androidx.compose.ui.e_2.u_3,
        enabled: Boolean = true,
        interactionSource: b0.m_2? = null,
        onClick: () -> Unit,
    ) {
        s0.n1_2.a(
            onClick = onClick,
            modifier = modifier.e(q1.c_2.a.l()).withMinTouchTarget(),
            enabled = enabled,
            interactionSource = interactionSource,
            content = NoticeBannerLambdas.DismissButtonContent,
        )
    }

    /**
     * Both buttons go through this helper, so they keep the same minimum touch area. The caller's
     * modifier stays first in the chain.
     */
    fun androidx.compose.ui.e_2.withMinTouchTarget(): androidx.compose.ui.e_2 =
        this.d1(
            minimumTouchTarget(androidx.compose.ui.e_2.u_3),
        )
}
