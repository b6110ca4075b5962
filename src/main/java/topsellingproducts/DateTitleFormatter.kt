/*
 * Composable callback that returns the title text for the item held in selectedItem, formatted
 * with toDisplayText in the locale from rememberJavaLocale. The p1 argument is never read; the
 * item always comes from getScrollSignalState(selectedItem).
 */
package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.common2.toDisplayText
import app.locale.AppLocale
import datetime.TrafficSourceItem
import app.ui.rememberJavaLocale

private class DateTitleFormatter(
    private val selectedItem: State<TrafficSourceItem>,
) : Function3<TrafficSourceItem, Composer, Int, String> {
    override fun invoke(
        p1: TrafficSourceItem,
        p2: Composer,
        p3: Int,
    ): String {
        p2.startReplaceGroup(-1148939862)
        if (isTraceInProgress()) traceEventStart(-1148939862, p3, -1, "com.linecorp.renvizo.dashboard.presentation.screen.topsellingproducts.TopSellingProductsScreen.<anonymous>.<anonymous>.<anonymous> (TopSellingProductsScreen.kt:199)")
        val dateLocale = rememberJavaLocale(AppLocale.Companion, p2, 8)
        val item = getScrollSignalState(selectedItem)
        p2.startReplaceGroup(1932658714)
        // Uses or rather than ||, so both changed calls always run and each value is stored in its
        // slot on every pass; a difference in either one forces a rebuild.
        val changed = p2.changed(item) or p2.changed(dateLocale)
        var obj = p2.rememberedValue()
        // The formatted text is cached until the item or the locale changes.
        if (changed || obj == Composer.Empty) {
            obj =
                getScrollSignalState(selectedItem).toDisplayText(dateLocale)
            p2.updateRememberedValue(obj)
        }
        val text = obj as String
        p2.endReplaceGroup()
        if (isTraceInProgress()) traceEventEnd()
        // Closes the outer replace group after the inner one and the trace have ended, so the
        // groups stay nested in order.
        p2.endReplaceGroup()
        return text
    }
}
