/*
 * Emits a column layout node holding the account action buttons; UnlinkPlaceholderContent uses it
 * as the content for its switch on loadingState. When shouldLaunchUnlink is true, the column holds
 * a link account button followed by the placeholder scope's ctaSpacer. A create account button is
 * always emitted last, with the negated flag as its fourth argument. The node is opened with
 * startReusableNode, its layout, locals, hash and modifier are updated, and the buttons are
 * emitted before endNode closes it.
 */
package com.linecorp.renvizo.account.presentation

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.e_2
import com.linecorp.renvizo.core.model.account.Account
import app.ui.component.ColumnScopeDelegate
import p2.g_2
import androidx.compose.ui.Alignment
import t.AnimatedContentScope

internal class UnlinkAnimatedContent(
    private val fragment: AccountListFragment,
    private val accounts: SnapshotStateList<Account>,
    private val unlinkPlaceholderScope: ColumnScopeDelegate,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        shouldLaunchUnlink: Boolean,
        composer: Composer,
        changed: Int,
    ) = renderAnimatedUnlinkContent(scope, shouldLaunchUnlink, composer, changed)

    private fun renderAnimatedUnlinkContent(
        animatedVisibilityScope: AnimatedContentScope,
        shouldLaunchUnlink: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        if (o_2.J()) {
            o_2.S(
                -1232483057,
                changed,
                -1,
                "com.linecorp.renvizo.account.presentation.AccountListFragment.onViewCreated.<" +
                    "anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>." +
                    "<anonymous>.<anonymous> (AccountListFragment.kt:392)",
            )
        }

        val modifier = j0_2.h(e_2.u_3, 0f, 1, null)
        val hAlign = Alignment.CenterHorizontally
        // The fields are copied into locals, and the button calls below read these copies.
        val localFragment = fragment
        val localAccounts = accounts
        val localUnlinkPlaceholderScope = unlinkPlaceholderScope
        val column = k_2.a(
            d_2.a.h(),
            hAlign,
            composer,
            48,
        )
        // This hash is compared further down with the value stored on the node to decide whether
        // the group data must be rewritten.
        val compositeKeyHash = j_2.a(composer, 0)

        val companion = composer.currentCompositionLocalMap
        val modifier2 = androidx.compose.ui.c_2.c(composer, modifier)

        val LayoutNode = g_2.m0
        val factory = LayoutNode.a()
        // If composer.applier is not an f_2, j_2.c() is called before any node work begins.
        if (composer.applier !is f_2) {
            j_2.c()
        }
        // This call must be matched by endNode at the end. The inserting check chooses between
        // creating a new node from factory and reusing the current one.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        val unitVal = c4_2.a(composer)
        c4_2.c(unitVal, column, LayoutNode.e())
        c4_2.c(unitVal, companion, LayoutNode.g())
        val groupId = LayoutNode.b()
        // The hash and groupId are written only when unitVal.g() is true or the stored hash
        // differs from compositeKeyHash, so an unchanged node skips this update.
        if (unitVal.g() || unitVal.C() != compositeKeyHash) {
            unitVal.s(compositeKeyHash)
            unitVal.D(compositeKeyHash, groupId)
        }
        c4_2.c(unitVal, modifier2, LayoutNode.f())
        val columnBlock = c0.g_2.a

        // Only the conditional link button and spacer go between this call and composer.endReplaceGroup(). The
        // create button must stay after it.
        composer.startReplaceGroup(-2028028054)
        if (shouldLaunchUnlink) {
            AccountListFragment.callLinkAccountButton(localFragment, null, localAccounts, true, composer, 4528, 1)
            localUnlinkPlaceholderScope.ctaSpacer(composer, 0)
        }
        composer.endReplaceGroup()
        // This call stays outside the replace group in both cases. Toggling shouldLaunchUnlink
        // therefore swaps only the link button and spacer, and the create button keeps its slot.
        AccountListFragment.callCreateAccountButton(localFragment, null, localAccounts, !shouldLaunchUnlink, true, composer, 35888, 1)
        // Closes the node from startReusableNode. It must come after both buttons so they are
        // emitted as the column's children.
        composer.endNode()

        if (o_2.J()) {
            o_2.R()
        }
    }
}
