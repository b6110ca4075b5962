package com.linecorp.renvizo.account.presentation

import u2.SemanticsPropertyReceiver
import u2.c_2
import u2.v_2

/**
 * Each instance fixes one item's index at construction, so every list position needs its own
 * instance.
 */
internal class AccountListSemantics(
    private val index: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        applyListItemSemantics(semanticsScope)
    }

    private fun applyListItemSemantics(semanticsScope: SemanticsPropertyReceiver) {
        v_2.S(
            semanticsScope,
            c_2(
                index,
                0x1,
                0x0,
                0x1,
            ),
        )
    }
}
