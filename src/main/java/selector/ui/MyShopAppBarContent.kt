/*
 * Fills a column-scoped toolbar slot with searchToolbarTextField, handing it the query,
 * onQueryChange, an icon state from SelectorScreenSingletons.iconContent and an icon slot. Its
 * modifier chains e_2.u_3 through d0_2.l with four h_2.g values, then j0_2.h and u2o.d, the last
 * call receiving SearchFieldTagSetter.applySearchTag. The icon slot reads query whenever it
 * composes. It wires clearTextFieldIconButton to a remembered ClearSearchAction for a non-empty
 * query, or searchIconButton to a remembered ClearFocusAction for an empty one. Each remembered
 * action is rebuilt only when its captured inputs change.
 */
package selector.ui

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.q3_2
import app.ui.component.ColumnScopeWrapper
import app.ui.component.SearchToolbarIconScope
import app.ui.component.ToolbarTextFieldKt
import k3.h_2
import app.compose.internal.c_2
import u2.o_2 as u2o

/**
 * All four values are fixed per instance, so the icon choice only changes when a new instance is
 * built with a different query.
 */
internal class MyShopAppBarContent(
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val focusManager: q3_2,
    private val onClearFocus: () -> Unit
) : Function3<ColumnScopeWrapper, l_2, Int, Unit> {

    override fun invoke(
        wrapper: ColumnScopeWrapper,
        composer: l_2,
        changed: Int
    ) {
        // The body is skipped only when the changed bits masked by 0x51 equal 0x10 and
        // composer.skipping is true. Any other combination runs it.
        if (changed and 0x51 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (o_2.J()) {
                o_2.S(
                    1931342901,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.layout.SelectorScaffold.<anonymous>.<anonymous> (SelectorScreen.kt:117)"
                )
            }

            val tfModifier = u2o.d(
                j0_2.h(
                    d0_2.l(
                        e_2.u_3,
                        h_2.g(16f),
                        h_2.g(4f),
                        h_2.g(16f),
                        h_2.g(8f)
                    ), 0f, 1, null
                ), false, SearchFieldTagSetter.applySearchTag, 1, null
            )
            
            val animState = SelectorScreenSingletons.iconContent
            // 검색어가 있으면 지우기 버튼, 없으면 검색 버튼을 표시한다
            val iconActions: (SearchToolbarIconScope, l_2, Int) -> Unit = { scope, innerComposer, innerChanged ->
                var innerDirty = innerChanged
                if (innerDirty and 0x0e == 0) {
                    // The scope slot is filled only when the caller left bits 0x0e zero; with
                    // innerChanged 0 and an unchanged scope innerDirty is 0x02, and 0x02 and 0x5b
                    // is not 0x12, so the body runs.
                    innerDirty = innerDirty or (if (innerComposer.changed(scope)) 0x04 else 0x02)
                }

                if (innerDirty and 0x5b == 0x12 && innerComposer.skipping) {
                    innerComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(
                            1535145011,
                            innerDirty,
                            -1,
                            "com.linecorp.renvizo.core.ui.layout.SelectorScaffold.<anonymous>.<anonymous>.<anonymous> (SelectorScreen.kt:128)"
                        )
                    }
                    // Each branch opens its own outer and inner replace groups with distinct keys,
                    // so switching between the two buttons never reuses the other branch's
                    // remembered action.
                    if (query.length > 0) {
                        innerComposer.startReplaceGroup(-884983615)
                        innerComposer.startReplaceGroup(-884983590)
                        // The ClearSearchAction is rebuilt when changed(onQueryChange) reports a
                        // new callback or the slot still holds Composer.Empty; otherwise the
                        // stored instance is reused.
                        val invalid = innerComposer.changed(onQueryChange)
                        var onClearText = innerComposer.rememberedValue()
                        if (invalid || onClearText == Composer.Empty) {
                            onClearText = ClearSearchAction(onQueryChange)
                            innerComposer.updateRememberedValue(onClearText)
                        }
                        innerComposer.endReplaceGroup()
                        // (innerDirty shl 9) and 0x1c00 moves the scope bits up for the callee:
                        // 0x04 becomes 0x800 and 0x02 becomes 0x400.
                        scope.clearTextFieldIconButton(
                            null, false, onClearText as () -> Unit,
                            innerComposer, (innerDirty shl 9) and 0x1c00, 0x3
                        )
                        innerComposer.endReplaceGroup()
                    } else {
                        innerComposer.startReplaceGroup(-884983441)
                        innerComposer.startReplaceGroup(-884983424)
                        // The non-short-circuit or runs both changed calls, so each one records
                        // its own value even when the first already reports a change.
                        val invalid = innerComposer.changed(focusManager) or innerComposer.changed(onClearFocus)
                        var onClearFocusAction = innerComposer.rememberedValue()
                        if (invalid || onClearFocusAction == Composer.Empty) {
                            onClearFocusAction = ClearFocusAction(focusManager, onClearFocus)
                            innerComposer.updateRememberedValue(onClearFocusAction)
                        }
                        innerComposer.endReplaceGroup()
                        scope.searchIconButton(
                            null, false, onClearFocusAction as () -> Unit,
                            innerComposer, (innerDirty shl 9) and 0x1c00, 0x3
                        )
                        innerComposer.endReplaceGroup()
                    }
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }
            val iconActionContent = c_2.e(1535145011, true, iconActions, composer, 54)
                as Function3<SearchToolbarIconScope, l_2, Int, Unit>

            ToolbarTextFieldKt.searchToolbarTextField(
                modifier = tfModifier,
                animatedIconState = animState,
                query = query,
                onQueryChange = onQueryChange,
                iconActionContent = iconActionContent,
                composer = composer,
                changed = 0x6030,
                defaults = 0x0
            )
            if (o_2.J()) o_2.R()
        }
    }
}
