/*
 * A composable slot for the app bar that draws its back button. The button is wired to a
 * ClearSearchAction built from the held use case, keyboard controller, view model and nav
 * controller. It takes the app bar scope as receiver, works out its change flags, then either
 * emits the button or skips. SearchScreenContent wraps it under key 501522522, the same number
 * used inside invoke.
 */
package productselection

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.platform.q3_2
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import domain.GetPayoutBankListUseCase
import kotlin.jvm.internal.Lambda
import quanotix.ProductViewModel

internal class SearchAppBarSlot(
    private val useCase: GetPayoutBankListUseCase,
    private val keyboardController: q3_2?,
    private val viewModel: ProductViewModel,
    private val navController: NavController
) : Lambda<Unit>(3),
    Function3<AppBarNavScope, l_2, Int, Unit> {
    override fun invoke(this_MyShopAppBar: AppBarNavScope, it: l_2, changed: Int) {
        var dirty = changed
        // Runs only when the caller left the receiver's three flag bits empty. For changed=0, an
        // unchanged scope gives dirty=2 and a changed one gives dirty=4.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or (if (it.changed(this_MyShopAppBar)) 4 else 2)
        }
        // The body runs unless the masked flags equal exactly 18 (0x5b mask) while it.skipping is true.
        if ((dirty and 0x5b) != 18 || !it.skipping) {
            if (o_2.J()) {
                o_2.S(
                    501522522,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.myshop.product.presentation.screen.ProductSearchScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductSearchScreen.kt:168)"
                )
            }
            this_MyShopAppBar.BackButton(
                null,
                ClearSearchAction(useCase, keyboardController, viewModel, navController),
                it,
                (AppBarNavScope.`$stable` shl 6) or ((dirty shl 6) and 896),
                1
            )
            if (o_2.J()) {
                o_2.R()
            }
        } else {
            // Taken only when skipping, so the button emitted earlier stays in place untouched.
            it.skipToGroupEnd()
        }
    }
}
