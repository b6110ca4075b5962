package products

import chat.tap
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The gift option from the launcher: the selection's sheet opens the gifting wizard, whose check asks a shop without
 * MyPayment to verify it first; Later closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ProductGiftOptionFromStartTest {
    @Test
    fun aShopWithoutMyPaymentIsAskedToVerifyIt() = with(StartRun()) {
        openSelectionSheet("Ceramic mug")
        tap("Gift option")
        assertDialogClosesWith("MyPayment required", listOf("Verify your shop for MyPayment to use gifting.", "Verify now"), "Later")
    }
}
