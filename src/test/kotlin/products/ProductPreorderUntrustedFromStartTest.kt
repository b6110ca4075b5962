package products

import chat.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The pre-order option from the launcher: the selection's sheet opens it, and for a shop that isn't verified its check
 * answers with the untrusted shop's dialog, whose OK closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPreorderUntrustedFromStartTest {
    @Test
    fun anUnverifiedShopIsToldItCannotChangePreorders() = with(StartRun()) {
        openSelectionSheet("Ceramic mug")
        tap("Pre-order")
        assertDialogClosesWith("Pre-order can't be changed", listOf("Only verified shops can change pre-order settings."), "OK")
    }
}
