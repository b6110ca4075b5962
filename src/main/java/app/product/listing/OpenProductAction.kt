/*
 * A zero-argument callback that navigates to the sorting-order route built from the listing type
 * it holds.
 */
package app.product.listing

import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda
import product.listing2.ListingType

/**
 * 並び替え設定画面へ遷移。
 */
internal class OpenProductAction(
    private val navController: NavController,
    private val listingType: ListingType?
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // A null listingType is passed to SortingOrderRoute as it is.
        navController.navigate(ProductRoute2.SortingOrderRoute(listingType).createRoute())
        return Unit
    }
}
