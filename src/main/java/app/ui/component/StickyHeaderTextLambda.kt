/*
 * Applies a 14 sp, 22 sp line height, heading-font style with a fixed color to header content, by
 * passing both to z3_2.a. MenuLayoutTextLambda uses the same values. StickyHeaderLambda remembers
 * one instance and invokes it inside the header row.
 */
package app.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.headingFontFamily
import kotlin.jvm.internal.Lambda
import s0.z3_2

// Text style around the sticky header content of the menu.
internal class StickyHeaderTextLambda(
    private val content: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags and the composer allow skipping, the header text is left as it
        // was.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    719034080, changed, -1,
                    "com.example.bizhub.core.ui.component.BottomSheetMenuContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomSheetMenu.kt:549)"
                )
            }
            // A new TextStyle is built on every run that is not skipped.
            z3_2.a(
                TextStyle(
                    color = Color(0xFF7D8391),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Companion.c(),
                    fontFamily = headingFontFamily,
                    lineHeight = 22.sp
                ),
                content,
                composer,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return
    }
}
