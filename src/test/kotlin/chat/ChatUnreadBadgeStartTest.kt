package chat

import backend.Backend
import backend.StartRoutes
import com.google.android.material.navigation.NavigationView
import app.resources2.IdRes
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** From the app's start: the drawer's thread list shows each thread's unread count on its badge, a count past 999 as "999+". */
@RunWith(RobolectricTestRunner::class)
class ChatUnreadBadgeStartTest {
    @Test
    fun theThreadListShowsUnreadCountsUpTo999AndLargerOnesAs999Plus() {
        val now = System.currentTimeMillis() * 1_000_000
        Backend.store.getOrPut("chatThreads") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] =
            JsonArray(listOf("Dao" to 1000, "Ema" to 7).mapIndexed { i, (name, unread) ->
                buildJsonObject {
                    put("channelId", StartRoutes.TEST_CHANNEL); put("threadId", "badge-$i"); put("isRead", false)
                    put("lastMessage", buildJsonObject { put("sender", "badge-user-$i"); put("text", "Hi from $name"); put("type", "text") })
                    put("tags", JsonArray(emptyList())); put("timestamp", now - i * 60_000_000_000L); put("unreadCount", unread)
                    put("user", buildJsonObject { put("userId", "badge-user-$i"); put("displayName", name); put("pictureUrl", ""); put("statusMessage", "") })
                    put("userStatus", "follow"); put("userReadAt", now); put("isSpammer", false)
                }
            })
        val run = StartRun()
        val main = run.launch(null)
        run.walk(main, null)
        main.findViewById<NavigationView>(IdRes.nav_view).menu.performIdentifierAction(IdRes.nav_chat, 0)
        val list = main.window.decorView
        settle { run.visibleTexts(list).containsAll(listOf("Dao", "Ema", "999+", "7")) }
        assertTrue(run.visibleTexts(list).toString(), run.visibleTexts(list).containsAll(listOf("999+", "7")))
        assertFalse("1000" in run.visibleTexts(list))
    }
}
