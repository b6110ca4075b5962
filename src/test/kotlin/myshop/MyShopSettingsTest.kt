package myshop

import android.webkit.WebView
import com.linecorp.renvizo.R
import com.linecorp.renvizo.feature.myshop.settings.presentation.MyShopSettingsFragment
import host.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.OnScreen
import settings.OnScreen.fragments

/** The my-shop settings page from the app's start: the drawer's Settings, then its "My shop" row. */
@RunWith(RobolectricTestRunner::class)
class MyShopSettingsTest {
    @Test
    fun theSettingsMyShopRowLoadsTheShopsSettingsPage() {
        val (run, activity) = OnScreen.openSettings()
        run.click(activity.window.decorView, activity.getString(R.string.my_shop))
        settle { activity.fragments().any { it is MyShopSettingsFragment && it.isResumed } }
        val page = activity.fragments().filterIsInstance<MyShopSettingsFragment>().single().requireView().findViewById<WebView>(R.id.web_view)
        settle { shadowOf(page).lastLoadedUrl != null }
        // The backend stand-in serves the picked shop's settings page under its channel and search id.
        assertEquals("http://127.0.0.1:18080/myshop/1000001/@test1000001/settings", shadowOf(page).lastLoadedUrl)
    }
}
