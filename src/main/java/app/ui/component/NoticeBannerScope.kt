package app.ui.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Every RowScope member forwards to rowScope. The class only adds the two buttons and the
 * touch-target helper.
 */
class NoticeBannerScope(
    private val rowScope: RowScope,
) : RowScope by rowScope {
    /** The title's scope (NoticeBanner's CoreBanner), which reads the title's line count to centre a one-line title. */
    constructor() : this(c0.m0_2.a)

    var lineCount: Int = 1

    /** RowScope's align and Modifier's then, and material's minimum touch size, under the names the buttons call. */
    private fun Modifier.e(alignment: androidx.compose.ui.Alignment.Vertical): Modifier = align(alignment)
    private fun Modifier.d1(other: Modifier): Modifier = then(other)
    private fun minimumTouchTarget(modifier: Modifier): Modifier = modifier.minimumInteractiveComponentSize()

    /** The text button of a banner's action slot. */
    @Composable
    fun NoticeBannerTextButton(onClick: () -> Unit, style: ButtonStyle, content: @Composable ButtonScope.() -> Unit) =
        TextButton(onClick = onClick, style = style, content = content)

    @Composable
    fun ChevronIconButton(
        modifier: Modifier = androidx.compose.ui.e_2.u_3,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        onClick: () -> Unit,
    ) {
        s0.n1_2.a(
            onClick = onClick,
            modifier = modifier.e(Alignment.CenterVertically).withMinTouchTarget(),
            enabled = enabled,
            interactionSource = interactionSource,
            content = NoticeBannerLambdas.ChevronButtonContent,
        )
    }

    @Composable
    fun DismissIconButton(
        modifier: Modifier = androidx.compose.ui.e_2.u_3,
        enabled: Boolean = true,
        interactionSource: MutableInteractionSource? = null,
        onClick: () -> Unit,
    ) {
        s0.n1_2.a(
            onClick = onClick,
            modifier = modifier.e(Alignment.Top).withMinTouchTarget(),
            enabled = enabled,
            interactionSource = interactionSource,
            content = NoticeBannerLambdas.DismissButtonContent,
        )
    }

    /**
     * Both buttons go through this helper, so they keep the same minimum touch area. The caller's
     * modifier stays first in the chain.
     */
    fun Modifier.withMinTouchTarget(): Modifier =
        this.d1(
            minimumTouchTarget(androidx.compose.ui.e_2.u_3),
        )
}
