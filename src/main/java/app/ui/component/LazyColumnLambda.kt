/*
 * Builds the LazyColumn content of the menu: a sticky header first, then the caller's items, then
 * one footer item. The header stays pinned above the items, and the footer always comes last.
 */
package app.ui.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.Lambda

internal class LazyColumnLambda(
    private val menuContent: Function1<LazyListScope, Unit>,
    private val showDragIndicator: Boolean,
    private val headerContent: Function2<Composer, Int, Unit>?,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        `$this$LazyColumn`
            .stickyHeader(content = composableLambdaInstance(
                    -1318566242, true,
                    StickyHeaderLambda(showDragIndicator, headerContent)
                )
            )
        // Runs against the same LazyListScope, so the caller's items land between the header and
        // the footer.
        menuContent.invoke(`$this$LazyColumn`)
        `$this$LazyColumn`.item(content = BottomSheetMenuComposables.footerItem)
        return
    }
}
