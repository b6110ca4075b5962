/*
 * Keeps five composable lambdas, each built by c_2.c from a fixed integer key, false and a body,
 * and held in a mutable field of one internal object. The first four bodies test the changed flags
 * against composer.skipping and either draw or call composer.skipToGroupEnd(), while lambda-5
 * always draws. Every body brackets its drawing with o_2.S and o_2.R, both only when o_2.J()
 * returns true, and passes o_2.S the same key it gave c_2.c. The strings, images and icon come
 * from Strings, Drawables and Icons.
 */
package selector.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.ui.e_2
import app.ui.AppColors
import app.ui.Drawables
import app.ui.Strings
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.BoxScope
import k3.h_2
import app.compose.internal.c_2
import s0.z3_2
import s2.i_2
import app.ui.layout.c0_2
import androidx.compose.material.icons.Icons
import s0.o1_2
import androidx.compose.material.icons.filled.Refresh

/**
 * Each field is a var, so code in this module can swap a lambda, and a reader gets whichever value
 * was assigned last.
 */
internal object SelectorScreenSingletons {
    /**
     * Infix and binds tighter than !=, so changed is masked with 0b1011 first. The body is skipped
     * only when the masked value is 0b0010 and composer.skipping returns true, and then composer.skipToGroupEnd()
     * runs instead. For example, changed = 0b0110 masks to 0b0010.
     */
    var `lambda-1`: Function2<l_2, Int, Unit> =
        c_2.c(
            1571420573,
            false,
        ) { composer: l_2, changed: Int ->
            if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
                // The same o_2.J() test guards o_2.R at the end of the body, which pairs the two
                // calls as long as its result stays the same during the body.
                if (o_2.J()) {
                    o_2.S(
                        1571420573,
                        changed,
                        -1,
                        "com.linecorp.renvizo.core.ui.layout.ComposableSingletons\$SelectorScreenKt.lambda-1.<anonymous> (SelectorScreen.kt:126)",
                    )
                }
                // Only the first argument carries content here: the string that i_2.c resolves
                // from Strings.selectorTitle with composer. Apart from composer and the trailing
                // ints, the rest are null, zero or false.
                z3_2.b(
                    i_2.c(Strings.selectorTitle, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (o_2.J()) {
                    o_2.R()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    /**
     * Runs the same test as lambda-1 but with a wider mask: 0b01010001 keeps bits 0, 4 and 6, and
     * only 0b00010000 permits a skip. For example, changed = 0b00010010 masks to 0b00010000, so
     * the body is skipped if composer.skipping is true, while changed = 0b00000011 masks to
     * 0b00000001 and always runs the body. placeholderScope is not read.
     */
    var `lambda-2`: Function3<BoxScope, androidx.compose.runtime.l_2, Int, Unit> =
        c_2.c(
            -1638327526,
            false,
        ) { placeholderScope: BoxScope, composer: l_2, changed: Int ->
            if ((changed and 0b01010001 != 0b00010000) || !composer.skipping) {
                if (o_2.J()) {
                    o_2.S(
                        -1638327526,
                        changed,
                        -1,
                        "com.linecorp.renvizo.core.ui.layout.ComposableSingletons\$SelectorScreenKt.lambda-2.<anonymous> (SelectorScreen.kt:505)",
                    )
                }
                // c0_2.a gets the value that s2.e_2.c returns for
                // Drawables.selectorPlaceholderImage as its first argument. Its other content
                // arguments are null or 0f.
                c0_2.a(
                    s2.e_2.c(Drawables.selectorPlaceholderImage, composer, 0),
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    124,
                )
                if (o_2.J()) {
                    o_2.R()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    /**
     * Matches lambda-1 step for step and differs only in its key and in drawing
     * Strings.selectorEmptyMessage instead of the title.
     */
    var `lambda-3`: Function2<l_2, Int, Unit> =
        c_2.c(
            1823740367,
            false,
        ) { composer: l_2, changed: Int ->
            if ((changed and 0b1011 != 0b0010) || !composer.skipping) {
                if (o_2.J()) {
                    o_2.S(
                        1823740367,
                        changed,
                        -1,
                        "com.linecorp.renvizo.core.ui.layout.ComposableSingletons\$SelectorScreenKt.lambda-3.<anonymous> (SelectorScreen.kt:511)",
                    )
                }
                z3_2.b(
                    i_2.c(Strings.selectorEmptyMessage, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (o_2.J()) {
                    o_2.R()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    /**
     * Uses the same 0b01010001 check as lambda-2, and buttonScope is not read. The icon call runs
     * before the text call, so the icon comes first in call order.
     */
    var `lambda-4`: Function3<RowScope, androidx.compose.runtime.l_2, Int, Unit> =
        c_2.c(
            -2040118761,
            false,
        ) { buttonScope: RowScope, composer: l_2, changed: Int ->
            if ((changed and 0b01010001 != 0b00010000) || !composer.skipping) {
                if (o_2.J()) {
                    o_2.S(
                        -2040118761,
                        changed,
                        -1,
                        "com.linecorp.renvizo.core.ui.layout.ComposableSingletons\$SelectorScreenKt.lambda-4.<anonymous> (SelectorScreen.kt:524)",
                    )
                }
                // The modifier chain starts from e_2.u_3. Of the four float arguments to d0_2.m,
                // only the third is non-zero, set to h_2.g(8).
                o1_2.b(
                    Icons.Filled.Refresh,
                    null,
                    d0_2.m(e_2.u_3, 0f, 0f, h_2.g(8), 0f, 11, null),
                    0L,
                    composer,
                    432,
                    8,
                )
                // Uses the same argument pattern as the title text, with
                // Strings.selectorButtonText as its string.
                z3_2.b(
                    i_2.c(Strings.selectorButtonText, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070,
                )
                if (o_2.J()) {
                    o_2.R()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    /**
     * Unlike the other lambdas, this body has no guard on changed and never calls composer.skipToGroupEnd(). It
     * does not use animatedVisibilityScope.
     */
    var `lambda-5`: Function3<
        t.e_2,
        androidx.compose.runtime.l_2,
        Int,
        Unit,
    > =
        c_2.c(
            322947392,
            false,
        ) { animatedVisibilityScope: t.e_2, composer: l_2, changed: Int ->
            if (o_2.J()) {
                o_2.S(
                    322947392,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.layout.ComposableSingletons\$SelectorScreenKt.lambda-5.<anonymous> (SelectorScreen.kt:582)",
                )
            }
            // Unlike the other icon call, this one is o1_2.a, sized through j0_2.t with h_2.g(20)
            // and given AppColors.getPaletteColor15(). That color is read again each time the body
            // runs.
            o1_2.a(
                s2.e_2.c(Drawables.selectorSelectionIcon, composer, 0),
                null,
                j0_2.t(e_2.u_3, h_2.g(20)),
                AppColors.getPaletteColor15(),
                composer,
                3512,
                0,
            )
            if (o_2.J()) {
                o_2.R()
            }
        }
}
