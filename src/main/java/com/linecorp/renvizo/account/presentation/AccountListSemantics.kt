/*
 * Semantics block for one account row. It marks the row as a collection item at the given index,
 * with row span 1, column index 0 and column span 1.
 */
package com.linecorp.renvizo.account.presentation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo

internal class AccountListSemantics(
    private val index: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        applyListItemSemantics(semanticsScope)
    }

    private fun applyListItemSemantics(semanticsScope: SemanticsPropertyReceiver) {
        // The index comes from the constructor, so each row needs its own instance for
        // accessibility services to report the right position.
        semanticsScope.collectionItemInfo =
            CollectionItemInfo(
                index,
                0x1,
                0x0,
                0x1,
            )
    }
}
