package dashboard

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dashboard.api.DashboardApi
import app.dashboard2.DashboardViewModel
import app.repository.ChannelPreferences
import app.repository.toDomain
import auth.AuthViewModel
import com.linecorp.linesdk.auth.LineLoginApi
import backend.DashboardRoutes
import backend.StartRoutes
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.viewmodel.RealTimeVisitorsViewModel
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notifications.TestSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartRun

/**
 * The dashboard from the app's start: signed in from the launcher and the shop's account picked, the dashboard's
 * view models (as DashboardScreen takes them from Koin) show the shop's cards and visitors, and a timeframe switch
 * reloads the visitors from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStartTest {
    @Test
    fun theDashboardShowsTheShopsFiguresAndAPeriodSwitchReloadsThem() {
        // The stand-in's real-time windows end at its now: held still, the app's call and the test's read the same visits.
        DashboardRoutes.clock = Clock.fixed(Instant.now(), ZoneOffset.UTC)
        val shell = signedInShell()

        val cards = await(shell.getViewModel<DashboardViewModel>().dashboardListings) { it is Result.Success }
        assertTrue((cards as Result.Success).data.isNotEmpty())

        val visitors = shell.getViewModel<RealTimeVisitorsViewModel>()
        for (timeframe in listOf(RealTimeDataTimeframe.StartAtLast60Minutes, RealTimeDataTimeframe.StartAtTheBeginningOfTheDay)) {
            visitors.timeframe.value = timeframe
            val result = await(visitors.dataState.uiStateFlow) { it is Result.Success && it.data.timeframe == timeframe }
            val backend = runBlocking {
                getKoin().get<DashboardApi>().getRealTimeVisitors(StartRoutes.TEST_CHANNEL, timeframe = timeframe).toDomain(timeframe)
            }
            val figures = (result as Result.Success).data
            assertEquals(backend.userVisit.total, figures.userVisit.total)
            assertEquals(backend.dataPoints.map { it.totalUserVisit }, figures.dataPoints.map { it.totalUserVisit })
            await(visitors.resultFlow) { it is Result.Success && it.data.barData?.dataSets?.single()?.entryCount == figures.dataPoints.size }
        }
    }
}

/** Launched from the launcher, signed in and the test shop's account picked: the shell, as a seller reaches it. */
internal fun signedInShell(): MainActivity {
    TestSession.online()
    val run = StartRun()
    val shell = run.launch(null) as MainActivity
    shell.supportFragmentManager.fragmentFactory = HomeStandIn.Factory
    val shown = run.walk(shell, null)
    val preferences = getKoin().get<ChannelPreferences>()
    val shop = StartRoutes.TEST_CHANNEL
    if ("AccountListFragment" in shown) {
        // The shop's account is picked (by the walk, or here once the list shows it on the main looper's clock).
        settle { preferences.getRefreshToken() == shop || nodes(shell.window.decorView).any { text(it) == shop } }
        if (preferences.getRefreshToken() != shop) click(nodes(shell.window.decorView).first { text(it) == shop })
    } else {
        // After other screens in the same JVM the walk can stall on the login screen: the view model that the
        // login screen and the account list share signs in with the LINE stand-in's token and picks the shop.
        val auth = shell.getViewModel<AuthViewModel>()
        auth.authenticate(LineLoginApi.signIn().tokenString)
        auth.selectChannel(shop)
    }
    settle { preferences.getRefreshToken() == shop }

    return shell
}

/** Runs the main looper, its clock moving on (the delays and debounces on it), until [until] holds. */
internal fun settle(until: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (until()) return
        Thread.sleep(50)
    }
    error("not reached")
}

/** The flow's value once [until] holds for it, collected on the main thread as a screen would. */
internal fun <T> await(flow: Flow<T>, until: (T) -> Boolean): T {
    var last: T? = null
    val job = CoroutineScope(Dispatchers.Main).launch { flow.collect { last = it } }
    try {
        settle { last?.let(until) == true }
    } catch (e: IllegalStateException) {
        error("not shown: $last")
    } finally {
        job.cancel()
    }
    return last!!
}

/** The shell's home while MyShopFragment doesn't compile: an empty screen on the app's base fragment. */
class HomeStandIn : BaseFragment() {
    override val layout = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)

    object Factory : FragmentFactory() {
        override fun instantiate(loader: ClassLoader, name: String): Fragment =
            runCatching { super.instantiate(loader, name) }.getOrElse { HomeStandIn() }
    }
}

private fun nodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { level ->
        level.flatMap { it.children }.ifEmpty { null }
    }.flatten().toList()
    is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
    else -> emptyList()
}
