/*
 * Two Robolectric tests drive the account list from launch. `accountList` signs in and asserts
 * that the walk ends on AccountListFragment. Flags on StartRoutes then shape what the backend
 * serves. The @After hook resets both flags, so a test that sets them leaves the next one the
 * default backend.
 */
package account

import android.net.Uri
import backend.Backend
import backend.StartRoutes
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import host.settle
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/** The account list's own jobs, from the app's launcher through sign-in to the list (no account picked). */
@RunWith(RobolectricTestRunner::class)
class AccountListTest {
    private val run = StartRun()

    private fun accountList(): MainActivity = (run.launch(null) as MainActivity).also {
        assertEquals("AccountListFragment", run.walk(it, null, pick = "no account").last())
    }

    private fun MainActivity.texts() = run.visibleTexts(window.decorView)

    @After
    fun backendAsAtFirst() {
        StartRoutes.unlinkedAccounts.clear()
        StartRoutes.accountsDown = false
    }

    @Test
    fun shopsNotLinkedYetAreOfferedForLinking() {
        Backend.start()
        // The unlinked entry reuses the test shop's bot object under a new channel id, with a
        // friend count of zero.
        StartRoutes.unlinkedAccounts["2000001"] = buildJsonObject {
            put("bot", StartRoutes.testShop("2000001", "Unlinked Shop").getValue("bot"))
            put("friendCount", 0)
        }
        val list = accountList()
        val link = list.getString(R.string.link_account)
        // Waits until the link label is among the visible texts before the linked shop is checked.
        settle { link in list.texts() }
        assertTrue(StartRoutes.TEST_SHOP in list.texts())
        run.click(list.window.decorView, link)
        // The link opens the URL held in resources as an outside activity, checked through the
        // next started intent's data.
        assertEquals(Uri.parse(list.getString(R.string.link_account_url)), shadowOf(list).nextStartedActivity.data)
    }

    @Test
    fun aListThatFailedToLoadLoadsAgainOnRetry() {
        Backend.start()
        // With the accounts route down, the first load fails, so the test shop is absent from the
        // list.
        StartRoutes.accountsDown = true
        val list = accountList()
        assertFalse(StartRoutes.TEST_SHOP in list.texts())
        // The route is restored before the retry, so only the second request succeeds.
        StartRoutes.accountsDown = false
        // The error placeholder's refresh button.
        run.click(list.window.decorView, "重试")
        settle { StartRoutes.TEST_SHOP in list.texts() }
        assertTrue(StartRoutes.TEST_SHOP in list.texts())
    }
}
