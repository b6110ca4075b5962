/*
 * Fills a semantics block for one address row so accessibility services read the address text,
 * announce the row as a button and know its place in a single-column list; invoke only hands the
 * receiver to applySemantics.
 */
package app.shippingmethod.form

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import com.linecorp.renvizo.core.model.PlaceWithAddress

private class AddressSemanticsApplier(
    private val address: PlaceWithAddress,
    private val index: Int
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(scope: SemanticsPropertyReceiver) {
        applySemantics(scope)
    }

    private fun applySemantics(scope: SemanticsPropertyReceiver) {
        scope.text = AnnotatedString(address.address)
        // The arguments are row index, row span 1, column 0 and column span 1, so every address
        // sits in one column at its own index.
        scope.collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
        scope.contentDescription = address.address
        scope.role = Role.Button
    }

}
