/*
 * Holds the shared values for a sticker preview: an enter and exit pair built from width-based
 * offset lambdas, a spec for changing from one sticker to the next, a fixed height and a
 * background color. The sticker spec compares two sticker ids and picks one of two mirrored offset
 * pairs. All values are built once, when the object is first used.
 */
package sticker.panel

import androidx.compose.animation.a
import androidx.compose.animation.a_2
import androidx.compose.animation.b
import androidx.compose.animation.c
import androidx.compose.animation.d
import androidx.compose.animation.d_2
import androidx.compose.animation.g_2
import androidx.compose.animation.i_2
import androidx.compose.animation.k_2
import com.linecorp.renvizo.chat.sticker.domain.model.Sticker
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import k3.h_2
import x1.y1_2

/**
 * Transition specs and display constants for showing stickers.
 */
internal object StickerPreviewDefaults {
    /**
     * The offset lambda returns the width unchanged, so a width of 320 gives 320; the result is
     * combined through c with a g_2.o value.
     */
    val previewEnterTransition: i_2 =
        g_2.F(
            null,
            { fullWidth: Int -> fullWidth },
            1,
            null,
        ).c(g_2.o(null, 0f, 3, null))

    /**
     * Uses the same full-width offset as previewEnterTransition, built from g_2.K and g_2.q
     * instead.
     */
    val previewExitTransition: k_2 =
        g_2.K(
            null,
            { fullWidth: Int -> fullWidth },
            1,
            null,
        ).c(g_2.q(null, 0f, 3, null))

    /**
     * Runs with a d_2<Sticker> receiver and reads stickerId from the stickers that b() and d()
     * return; equal ids take the else branch.
     */
    val stickerTransitionSpec: d_2<Sticker>.() -> t.i_2 =
        {
            val previousStickerId = b().stickerId
            val nextStickerId = d().stickerId

            // Slide direction depends on whether the sticker id moves up or down.
            val transitionSpec =
                if (previousStickerId > nextStickerId) {
                    // Both lambdas push 50 past the full width with opposite signs: a width of 300
                    // gives 350 in the first and -350 in the second.
                    a_2.e(
                        g_2.D(
                            null,
                            { fullWidth: Int -> fullWidth + 50 },
                            1,
                            null,
                        ).c(g_2.o(null, 0f, 3, null)),
                        g_2.I(
                            null,
                            { fullWidth: Int -> -50 - fullWidth },
                            1,
                            null,
                        ).c(g_2.q(null, 0f, 3, null)),
                    )
                } else {
                    // The signs are swapped against the other branch: a width of 300 gives -350 in
                    // the first lambda and 350 in the second, so the two directions mirror each
                    // other.
                    a_2.e(
                        g_2.D(
                            null,
                            { fullWidth: Int -> -50 - fullWidth },
                            1,
                            null,
                        ).c(g_2.o(null, 0f, 3, null)),
                        g_2.I(
                            null,
                            { fullWidth: Int -> fullWidth + 50 },
                            1,
                            null,
                        ).c(g_2.q(null, 0f, 3, null)),
                    )
                }

            a(
                transitionSpec,
                a_2.d(false, null, 2, null),
            )
        }

    /**
     * The fixed height comes from 124 passed through h_2.g and then taken as dp.
     */
    val height = h_2.g(124).dp

    val backgroundColor: Color = y1_2.k(
        Color.Black,
        0.6f,
        0f,
        0f,
        0f,
        14,
        null,
    )
}
