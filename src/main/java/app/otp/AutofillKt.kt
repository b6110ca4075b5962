/*
 * A modifier that attaches an autofill node to a focusable field, registers it in the
 * composition's autofill tree and keeps the node's window bounds current from layout. The focus
 * callback then uses that node to start or stop autofill.
 */
package app.otp

import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * 使用 [ExperimentalComposeUiApi] 的 [AutofillNode] 来进行自动填充：布局时更新节点的边界，
 * 获得焦点时请求自动填充，失去焦点时取消自动填充。
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("ModifierComposable", "ModifierReused", "MatchingDeclarationName")
internal fun Modifier.autofillOnFocus(
    autofillTypes: List<AutofillType>,
    onFill: ((String) -> Unit)?,
): Modifier {
    // composed lets this extension use remember and composition locals, giving each element that
    // uses the modifier its own node.
    return this then Modifier.composed {
        // The node is keyed only on autofillTypes, so a new onFill lambda on its own does not
        // replace the node, which keeps the one it was built with.
        val autofillNode = remember(autofillTypes) {
            AutofillNode(
                autofillTypes = autofillTypes,
                onFill = onFill,
            )
        }

        // The tree stores nodes by id, so running this again on recomposition replaces the same
        // entry instead of adding a duplicate.
        LocalAutofillTree.current += autofillNode

        // The value is null when no autofill service is provided, and in that case focus changes
        // do nothing.
        val focusManager: Autofill? = LocalAutofill.current
        Modifier
            .onGloballyPositioned {
                // The bounds are refreshed on every layout pass, so the node's box follows the
                // field when it moves or resizes.
                autofillNode.boundingBox = it.boundsInWindow()
            }
            .onFocusChanged { focusState ->
                focusManager?.let {
                    if (focusState.isFocused) {
                        focusManager.requestAutofillForNode(autofillNode)
                    } else {
                        focusManager.cancelAutofillForNode(autofillNode)
                    }
                }
            }
    }
}
