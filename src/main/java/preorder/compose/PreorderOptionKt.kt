/*
 * Maps each preorder option to its listing text resource and resolves that resource to a localized
 * string during composition.
 */
package preorder.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.data.product.PreorderOption
import listing.di.ListingTextIds

val PreorderOption.localizedName: String
    @Composable get() {
        // Must be read inside a composable, because stringResource reads the current resources.
        return stringResource(id = this.nameRes)
    }

val PreorderOption.nameRes: Int
    get() {
        // The when has no else, so an added option has to be mapped here before the code compiles.
        return when (this) {
            PreorderOption.NoPreorder -> ListingTextIds.noPreorder
            PreorderOption.EnabledByDate -> ListingTextIds.enabledByDate
            PreorderOption.EnabledByPeriod -> ListingTextIds.enabledByPeriod
        }
    }
