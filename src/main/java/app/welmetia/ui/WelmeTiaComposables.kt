package app.welmetia.ui

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.e_2
import androidx.navigation.r_2
import animation.enterFadeSpec
import animation.exitFadeSpec
import animation.enterSlideSpec
import animation.exitSlideSpec
import app.ui.component.NoticeBannerDefaults
import c0.w0_2
import j5.m_2
import j5.n_2
import app.compose.internal.c_2
import s0.a2_2
import s0.c2_2

object WelmeTiaComposables {

    /**
     * The key -1509047684 is also passed to o_2.S below. Keep the two in step if either changes.
     */
    val sheetContent: (l_2, Int) -> Unit =
        c_2.c(-1509047684, false, sheet@{ composer: l_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@sheet
            }
            // o_2.S runs only when o_2.J() is true, and the closing o_2.R() uses the same check,
            // so the two always pair up.
            if (o_2.J()) {
                o_2.S(-1509047684, changed, -1, "com.linecorp.renvizo.feature.welmetia.presentation.ComposableSingletons\$WelmeTiaFragmentKt.lambda-1.<anonymous> (WelmeTiaFragment.kt:68)")
            }
            val skipPartiallyExpanded = true
            val sheetState = a2_2.j(c2_2.Hidden, null, null, skipPartiallyExpanded, composer, 3078, 6)
            // composer.W and composer.Q bracket this remembered value and must stay paired.
            composer.startReplaceGroup(-1582514012)
            // y0.b_2 is built from sheetState only when composer.rememberedValue() returns the Composer.Empty
            // sentinel. Later passes reuse the stored instance.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = y0.b_2(sheetState)
                composer.updateRememberedValue(rememberedValue)
            }
            val bottomSheetNavigator = rememberedValue as y0.b_2
            composer.endReplaceGroup()
            val navController = m_2.e(
                arrayOf<r_2>(bottomSheetNavigator),
                composer,
                8
            )
            val sheetModifier = j0_2.f(w0_2.a(e_2.u_3), 0.0F, 1, null)
            val shape = NoticeBannerDefaults.padding
            val scrimColor = NoticeBannerDefaults.overlayColor
            val content = c_2.e(2090709559, true, navHost@{ composer: l_2, changed: Int ->
                if ((changed and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@navHost
                }
                if (o_2.J()) {
                    o_2.S(2090709559, changed, -1, "com.linecorp.renvizo.feature.welmetia.presentation.ComposableSingletons\$WelmeTiaFragmentKt.lambda-1.<anonymous>.<anonymous> (WelmeTiaFragment.kt:83)")
                }
                val navHostModifier = w0_2.c(e_2.u_3)
                val enterTransition = enterFadeSpec()
                val exitTransition = exitFadeSpec()
                val popEnterTransition = enterSlideSpec()
                val popExitTransition = exitSlideSpec()
                val builder: h5.m_2.() -> Unit = {
                    addWelmeTiaRoutes(this, navController)
                }
                // This start route must match the "welmetia?tab={type}" string used in
                // addWelmeTiaRoutes.
                n_2.c(navController, "wowitems?tab={type}", navHostModifier, null, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, builder, composer, 56, 0, 536)
                if (o_2.J()) {
                    o_2.R()
                }
            }, composer, 54)
            y0.a_2.a(bottomSheetNavigator, sheetModifier, shape, 0.0F, 0L, 0L, scrimColor, content as (l_2, Int) -> Unit, composer, y0.b_2.g or 0xC00000, 0x38)
            if (o_2.J()) {
                o_2.R()
            }
        }) as (l_2, Int) -> Unit
}
