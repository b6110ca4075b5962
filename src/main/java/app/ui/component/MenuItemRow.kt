/*
 * Composes the row for items[index] as a BottomSheetMenuItem. It works out which inputs changed,
 * then supplies a MenuItemLabel as content, a MenuItemIcon as leading slot and a remembered
 * MenuItemClick as click handler. The two startReplaceGroup calls are nested and must stay paired
 * with their endReplaceGroup calls in reverse order.
 */
package app.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.rememberComposableLambda
import com.linecorp.renvizo.core.ui.model.MenuItem

/**
 * Single menu row, passed by [MenuItemsContent] to [LazyListScope.items].
 */
class MenuItemRow(
    private val items: List<MenuItem>,
    private val selected: List<Int>?,
    private val lastIndexList: List<MenuItem>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    fun itemRow(
        bottomSheetItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val dirty: Int =
            when {
                // Bits 6 hold the scope's state and bits 0x30 the index's. When the caller gave
                // none, the composer compares them, and an unchanged scope adds 2 while an
                // unchanged index adds 16.
                changed.and(6) != 0 -> changed
                composer.changed(bottomSheetItem) -> changed or 4
                else -> changed or 2
            }.let { acc ->
                if (changed.and(0x30) != 0) acc else index.let { idx ->
                    acc or (if (composer.changed(idx)) 32 else 16)
                }
            }

        // Example: changed = 0x80 with scope and index unchanged gives dirty = 0x92. Masked with
        // 0x93 and xored with 0x92 that is 0, so the row is skipped when the composer is skipping.
        if (dirty.and(0x93).xor(0x92) != 0 || !composer.skipping) {
            val menuItem = items[index]
            val itemDirty = dirty.and(0x70) or dirty.and(0xe)
            composer.startReplaceGroup(422860239)
            // A null or empty selected list means the row is not selected; otherwise the row is
            // selected when its index appears in the list.
            val isSelected = if (!selected.isNullOrEmpty()) selected.contains(index) else false
            // True for every row but the last. With three items lastIndex is 2, so rows 0 and 1
            // get showBorder = true and row 2 gets false.
            val isLastIndex = lastIndexList.lastIndex != index
            val labelContent =
                rememberComposableLambda(
                    1531590114,
                    true,
                    MenuItemLabel(item = menuItem),
                    composer,
                    54,
                )
            composer.startReplaceGroup(422860486)
            // itemDirty keeps only bits inside 0x7e, so masking with 0x380 or 0x180 gives 0. The
            // test therefore reduces to composer.changed(menuItem).
            val itemChanged =
                (itemDirty.and(0x380).xor(0x180) > 256 && composer.changed(menuItem)) ||
                    itemDirty.and(0x180) == 256
            var onClick = composer.rememberedValue()
            // The handler is rebuilt only on first composition or when the item changed. Otherwise
            // later passes hand BottomSheetMenuItem the same instance.
            if (itemChanged || onClick === Composer.Empty) {
                val flatOnClick = MenuItemClick(item = menuItem)
                onClick = flatOnClick
                composer.updateRememberedValue(flatOnClick)
            }
            composer.endReplaceGroup()
            composer.call { BottomSheetMenuItem(
                content = labelContent,
                onClick = onClick as Function0<Unit>,
                animationSpec = null,
                instantUpdate = false,
                selected = isSelected,
                selectedBackgroundColor = 0L,
                selectedTextColor = 0L,
                leadingContent =
                    rememberComposableLambda(
                        -354668293,
                        true,
                        MenuItemIcon(item = menuItem),
                        composer,
                        54,
                    ),
                detailContent = null,
                showBorder = isLastIndex,
                modifier = null,
                composer = composer,
                changed = 12582918,
                changed1 = 0,
                defaultMask = 1388,
            ) }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the row at index [p2]; [p1] is the item scope, [p3] the composer and [p4] the changed flags.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        itemRow(p1, p2, p3, p4)
    }
}
