package chat

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.resources2.IdRes
import backend.Backend
import backend.StartRoutes
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.chat.presentation.ChatActivity
import com.linecorp.renvizo.chat.presentation.R as ChatR
import host.settle
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.StartRun

// The chat's from-start tests' steps: each such test is its own class (one JVM each), as a second walk in one JVM
// stays on the login screen.

/** Seeds the [channel]'s (by default the test channel's) manual tags at the backend stand-in, by [names] (the name is also the id). */
fun seedChannelTags(vararg names: String, channel: String = StartRoutes.TEST_CHANNEL) {
    Backend.store.getOrPut("chatTags") { mutableMapOf() }[channel] = JsonArray(names.map {
        buildJsonObject { put("id", it); put("channelId", channel); put("name", it); put("type", "manual"); put("createdAt", "2026-12-01T10:00:00Z"); put("updatedAt", "2026-12-01T10:00:00Z") }
    })
}

/** Seeds the test channel's threads at the backend stand-in: one a customer of [unread] (name to unread count), the first the newest; thread ids "$prefix-0", ... */
fun seedThreads(prefix: String, unread: List<Pair<String, Int>>) {
    val now = System.currentTimeMillis() * 1_000_000
    Backend.store.getOrPut("chatThreads") { mutableMapOf() }[StartRoutes.TEST_CHANNEL] =
        JsonArray(unread.mapIndexed { i, (name, count) ->
            buildJsonObject {
                put("channelId", StartRoutes.TEST_CHANNEL); put("threadId", "$prefix-$i"); put("isRead", count == 0)
                put("lastMessage", buildJsonObject { put("sender", "$prefix-user-$i"); put("text", "Hi from $name"); put("type", "text") })
                put("tags", JsonArray(emptyList())); put("timestamp", now - i * 60_000_000_000L); put("unreadCount", count)
                put("user", buildJsonObject { put("userId", "$prefix-user-$i"); put("displayName", name); put("pictureUrl", ""); put("statusMessage", "") })
                put("userStatus", "follow"); put("userReadAt", now); put("isSpammer", false)
            }
        })
}

/** The shown window (a screen, a sheet or a dialog) that shows [label], the newest first. */
fun StartRun.window(label: String): View? {
    val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    return (views.get(WindowManagerGlobal.getInstance()) as List<View>).toList().lastOrNull { label in visibleTexts(it) }
}

/** Clicks the first of the nodes showing [label] in the window that shows it which takes a click (a dialog's title and button may read alike). */
fun StartRun.tap(label: String) {
    settle { window(label) != null }
    check(semanticsNodes(window(label)!!).filter { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == label
    }.any { click(it) }) { "$label takes no click" }
}

/** From the launcher: the drawer's chat item opens the thread list, where Aiko's thread opens in the chat screen. */
fun StartRun.openAikosChatFromTheDrawer(): Pair<View, ChatActivity> = openChatFromTheDrawer("Aiko")

/** From the launcher: the drawer's chat item opens the thread list, where [customer]'s thread opens in the chat screen ([beforeTap] runs on the list). */
fun StartRun.openChatFromTheDrawer(customer: String, beforeTap: () -> Unit = {}): Pair<View, ChatActivity> {
    val main = launch(null)
    walk(main, null)
    main.findViewById<NavigationView>(IdRes.nav_view).menu.performIdentifierAction(IdRes.nav_chat, 0)
    val list = main.window.decorView
    settle { customer in visibleTexts(list) }
    beforeTap()
    click(list, customer)
    val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
    settle { customer in visibleTexts(chat.window.decorView) }
    settle { "Hello from $customer" in visibleTexts(chat.window.decorView) }
    return list to chat
}

/** Clicks the app bar's action (or button) described as [description] ("More", "Bubble", "Add tag") in [chat]. */
fun StartRun.clickDescribed(chat: ChatActivity, description: String) {
    settle { semanticsNodes(chat.window.decorView).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) } }
    check(semanticsNodes(chat.window.decorView).filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }.any { click(it) }) { "$description takes no click" }
}
