package productselection

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import coupon.limitation.screen2.ProductLimitationSelectionScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The coupon's product selection: the picked shop's products are listed from the backend, and tapping one selects it, again deselects it. */
@RunWith(RobolectricTestRunner::class)
class ProductSelectionTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theShopsProductsAreListedAndATapTogglesOne() {
        StartRun.startFirebase()
        signedInToTheTestShop()
        var selected by mutableStateOf(emptyList<Product>())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The coupon limitation's product graph: the preview of the picked products first, whose add button opens the selection.
        activity.setContent {
            KoinContext { ProductLimitationSelectionScreen(rememberNavController(), selected) { selected = it } }
        }
        compose.waitForIdle()
        compose.onAllNodesWithText(activity.getString(com.linecorp.renvizo.R.string.product_selection_add))[0].performClick()
        compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText("Cotton T-shirt")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Cotton T-shirt").performClick()
        compose.waitForIdle()
        assertEquals(listOf("Cotton T-shirt"), selected.map { it.productName })
        compose.onNodeWithText("Cotton T-shirt").performClick()
        compose.waitForIdle()
        assertEquals(emptyList<String>(), selected.map { it.productName })
    }
}
