/*
 * Wraps composable content in a fixed text style by passing the style and the content to z3_2.a.
 * The style is 14 sp with a 22 sp line height, the heading font family and a fixed color.
 * StickyHeaderTextLambda builds the same values.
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

internal class MenuLayoutTextLambda(
    private val content: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags and the composer allow skipping, the style is not rebuilt and the
        // earlier output stays.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    601024453, changed, -1,
                    "com.example.bizhub.core.ui.component.BottomSheetMenuLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomSheetMenu.kt:157)"
                )
            }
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
            // Ends the trace only when tracing is active, matching the start above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        return
    }
}
