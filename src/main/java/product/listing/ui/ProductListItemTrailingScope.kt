/*
 * Wraps a BoxScope so that trailing content gets the box's align and matchParentSize, plus an
 * OptionIcon that shows DrawableIds.optionIcon inside n1_2.a with a caller-given click handler.
 * The file-level Suppress and OptIn let the code call Compose's internal restart-group and
 * changed-flag functions directly. The two-argument OptionIcon forwards to the five-argument form,
 * which does the work. That form merges the caller's change bits and a defaults mask into dirty,
 * skips when every input is reported unchanged, and registers itself to restart with the same
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package product.listing.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.di.DrawableIds
import s0.n1_2
import s0.o1_2

/**
 * Trailing content receives this scope in place of a plain BoxScope; only the wrapped box is held
 * as state.
 */
class ProductListItemTrailingScope(
    private val boxScope: BoxScope,
) : BoxScope {
    /**
     * Each override runs the wrapped scope's own extension on this modifier, so sizing and
     * alignment resolve against the box that created the scope.
     */
    override fun Modifier.matchParentSize(): Modifier {
        return with(boxScope) { this@matchParentSize.matchParentSize() }
    }

    override fun Modifier.align(alignment: Alignment): Modifier {
        return with(boxScope) { this@align.align(alignment) }
    }

    /** The options icon in the source call form (`OptionIcon(onClick = ...)`) of the rows' trailing slots. */
    @androidx.compose.runtime.Composable
    @JvmName("optionIcon")
    fun OptionIcon(modifier: Modifier = Modifier, onClick: () -> Unit) =
        OptionIcon(modifier, onClick, androidx.compose.runtime.currentComposer, 0, 0)

    fun OptionIcon(
        modifier: Modifier?,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Opens a restart group with key 2027866088. Both the skip path and the run path fall
        // through to endRestartGroup, so the group always closes.
        val restartComposer = composer.startRestartGroup(2027866088)
        // Bit 0 of the defaults mask means the modifier was not supplied
        val modifierDefaulted = defaults and 1
        var dirty: Int
        // A defaulted modifier is counted as 6, whose bit 2 the skip test accepts, so the absent
        // value is never compared. Otherwise the caller's 0xE bits are used, or, when they are
        // empty, the modifier is compared (4 changed, 2 same).
        if (modifierDefaulted != 0) {
            dirty = changed or 6
        } else if ((changed and 0xE) == 0) {
            dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Bits 1 and 2 of defaults work the same way for onClick (0x30) and the receiver slot
        // (0x180). onClick is compared by instance, so a new lambda object counts as changed.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(onClick)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            // The receiver is compared like a parameter, so passing a different
            // ProductListItemTrailingScope instance makes the body run again.
            dirty = dirty or (if (restartComposer.changed(this)) 256 else 128)
        }
        var currentModifier = modifier
        // Skipping needs dirty and 0x2DB equal to 146 (0x92), meaning bits 0x02, 0x10 and 0x80 are
        // set and the rest of the mask is clear. For example, a defaulted modifier (6) plus an
        // unchanged onClick (16) and receiver (128) gives 150, which masks to 146 and skips while
        // the composer is skipping.
        if ((dirty and 0x2DB) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // The Modifier default is applied only when the body runs; on a skip, currentModifier
            // keeps the passed value, possibly null.
            if (modifierDefaulted != 0) {
                currentModifier = Modifier
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    2027866088,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.product.compose.component.listing.ProductListItemTrailingScope.OptionIcon (ProductListItem.kt:405)"
                )
            }
            // currentModifier is non-null here only if the caller passed a modifier or set bit 0
            // of defaults; a null modifier with bit 0 clear throws. withPadding is applied to both
            // this modifier and the icon's. The changed value dirty shr 3 and 0xE or 0x6000 moves
            // the onClick bits from 0x70 into slot 0xE, so 0x10 becomes 0x2, because onClick is
            // the first argument here.
            n1_2.a(
                onClick,
                currentModifier!!.withPadding(),
                false,
                null,
                rememberComposableLambda(
                    271136644,
                    true,
                    { iconComposer: Composer, iconChanged: Int ->
                        if ((iconChanged and 0xB) == 2 && iconComposer.skipping) {
                            iconComposer.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    271136644,
                                    iconChanged,
                                    -1,
                                    "com.linecorp.renvizo.feature.product.compose.component.listing.ProductListItemTrailingScope.OptionIcon.<anonymous> (ProductListItem.kt:407)"
                                )
                            }
                            // The tint is read from LocalContentColor each time this block runs,
                            // so it follows the content color provided around the icon.
                            val painter = s2.e_2.c(DrawableIds.optionIcon, iconComposer, 0)
                            val tint = iconComposer.consume(LocalContentColor).u()
                            o1_2.a(painter, null, Modifier.withPadding(), tint, iconComposer, 56, 0)
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                    restartComposer,
                    54
                ) as Function2<Composer, Int, Unit>,
                restartComposer,
                dirty shr 3 and 0xE or 0x6000,
                12
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        // Captured for the restart. After a skip it still holds the passed value, and the
        // unchanged defaults mask makes the restarted call apply the default again.
        val finalModifier = currentModifier
        // When a restart scope is returned, it re-enters with the same arguments. changed or 1
        // sets bit 0, which the 0x2DB skip mask requires clear, so a restarted call runs its body.
        restartComposer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
            OptionIcon(finalModifier, onClick, nextComposer, updateChangedFlags(changed or 1), defaults)
        }
    }

    /**
     * Passes the modifier and 20.dp to j0_2.t; both the button modifier and the icon modifier in
     * OptionIcon go through it.
     */
    fun Modifier.withPadding(): Modifier =
        androidx.compose.foundation.layout.j0_2.t(this, 20.dp)
}
