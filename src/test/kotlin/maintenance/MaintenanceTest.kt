package maintenance

import android.view.View
import android.view.WindowManagerGlobal
import app.maintenance.ChatSlot
import app.repository.ResourceStateRepository
import app.resources2.IdRes
import backend.Backend
import com.google.android.material.navigation.NavigationView
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import host.settle
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.StartRun

/** Maintenance notices, from the app's launcher to the home, for a maintenance that the backend has scheduled. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    private val run = StartRun()

    /** Every window's root (the screen's and each dialog's). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews")
        .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()).let { (it as List<View>).toList() }

    private fun texts() = windows().flatMap { run.visibleTexts(it) }

    @Test
    fun aMaintenanceUnderWayIsAnnouncedOnTheHomeUntilDismissed() {
        Backend.start()
        val now = Instant.now()
        Backend.store.getOrPut("maintenances") { mutableMapOf() }["schedules"] = buildJsonArray {
            add(buildJsonObject {
                put("id", "m-1")
                put("ref", "chat.slot1")
                put("startAt", now.minus(Duration.ofHours(1)).toString())
                put("endAt", now.plus(Duration.ofHours(1)).toString())
                put("description", "Chat upgrade")
            })
        }
        val shell = run.launch(null) as MainActivity
        run.walk(shell, null)
        val schedules = GlobalContext.get().get<ResourceStateRepository>()
        // The home fetched the feature's schedules and kept them.
        settle { runBlocking { schedules.getRefStates(listOf(ChatSlot.Thread)) }.isNotEmpty() }
        assertEquals(listOf("m-1"), runBlocking { schedules.getRefStates(listOf(ChatSlot.Thread)) }.map { it.id })
        // The next time the home opens (the shop picked again from the
        // drawer's header) it announces the maintenance under way.
        shell.findViewById<NavigationView>(IdRes.nav_view).getHeaderView(0).performClick()
        run.walk(shell, null)
        val title = shell.getString(R.string.maintenance_chat_slot1_during_maintenance_title)
        settle { title in texts() }
        assertTrue("shown: ${texts()}", title in texts())
        // The modal's button closes it.
        run.click(windows().last { title in run.visibleTexts(it) }, shell.getString(R.string.common_ok))
        settle { title !in texts() }
        assertFalse(title in texts())
    }
}
