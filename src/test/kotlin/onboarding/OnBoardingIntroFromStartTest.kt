/*
 * Follows the intro's link from the signed-in home in a started app. The test waits for the intro
 * fragment and its first page's text, then reads the pager from the fragment's view. It turns one
 * page, then leaves the intro. Each step is confirmed by polling with settle, since navigation and
 * paging finish asynchronously.
 */
package onboarding

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.myshop.home.presentation.MyShopFragment
import com.linecorp.renvizo.onboarding.presentation.OnBoardingFragment
import host.fragments
import host.homeWith
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/**
 * The first-run intro from the start: signed in to the shop's home, the shell's link
 * sellerapp-fragment://onboarding/intro opens the intro pager with the app's pages; Next turns the page, Skip leads
 * to the shop's getting-started page.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingIntroFromStartTest {
    @Test
    fun theIntroShowsItsPagesAndSkipLeadsToGettingStarted() {
        val run = StartRun()
        val (main, home) = run.homeWith(null)

        home.findNavController().navigate(Uri.parse("sellerapp-fragment://onboarding/intro"))
        val first = "Chat with your customers and answer their questions in one place."
        // The wait requires the first page's text as well as the fragment, so the pager lookup
        // below runs only after the page has been drawn.
        settle { fragments(main).any { it is OnBoardingFragment } && first in run.visibleTexts(main.window.decorView) }
        val intro = fragments(main).filterIsInstance<OnBoardingFragment>().single().requireView()
        val pager = intro.findViewById<ViewPager2>(R.id.view_pager_pager)
        // The count comes from the adapter, so pages not yet drawn still count.
        assertEquals(3, pager.adapter?.itemCount)

        intro.findViewById<View>(R.id.view_pager_third_button).performClick()
        // After view_pager_third_button, the pager must move from index 0 to 1, and
        // view_pager_first_button must become visible on that page.
        settle { pager.currentItem == 1 && intro.findViewById<View>(R.id.view_pager_first_button).visibility == View.VISIBLE }

        intro.findViewById<View>(R.id.view_pager_fourth_button).performClick()
        // The intro must be gone and the shop fragment present, so a pop to a screen without
        // MyShopFragment does not pass.
        settle { fragments(main).none { it is OnBoardingFragment } && fragments(main).any { it is MyShopFragment } }
    }
}
