/*
 * Checks that RemoteConfigFetcher announces a fetch by emitting true on its fetchedSubject.
 */
package settings

import android.os.Looper
import app.remoteconfig.RemoteConfigFetcher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun aRemoteConfigFetchIsAnnounced() {
        val fetcher = RemoteConfigFetcher()
        // The observer is attached before fetch, so an emission made during the fetch is recorded.
        val fetched = fetcher.fetchedSubject.test()
        fetcher.fetch()
        shadowOf(Looper.getMainLooper()).idle()

        fetched.assertValues(true)
    }
}
