package host

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, and lets the app's background work go on, until [until] holds; gives up after 100 rounds and 20 s, whichever ends later (a loaded machine is slow). */
fun settle(until: () -> Boolean) {
    val end = System.nanoTime() + 20_000_000_000
    var rounds = 0
    while (rounds++ < 100 || System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        layOutScreens()
        if (until()) return
        Thread.sleep(20)
    }
}

/**
 * Lays out the Compose content of every window as a frame would: a Compose root of fixed size measures and lays
 * out its content when it is drawn, and the host draws no frames (so a list would compose no new rows).
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
fun layOutScreens() {
    fun layOut(view: View) {
        if (view is ViewRootForTest) view.measureAndLayoutForTest()
        else if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }
    val windows = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    (windows.get(WindowManagerGlobal.getInstance()) as List<View>).toList().forEach(::layOut)
}

/** The items that a list screen shows from [pages], once [until] holds for them; [key] tells items apart. */
fun <T : Any> shown(pages: Flow<PagingData<T>>, key: (T) -> Any, until: (List<T>) -> Boolean): List<T> {
    val differ = AsyncPagingDataDiffer(
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(old: T, new: T) = key(old) == key(new)
            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(old: T, new: T) = old == new
        },
        object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        },
    )
    val scope = CoroutineScope(Dispatchers.Main)
    scope.launch { pages.collectLatest { differ.submitData(it) } }
    settle { until(differ.snapshot().items) }
    // Under a heavy load a list's first pages may stay empty for good: a user pulls to refresh.
    if (!until(differ.snapshot().items)) differ.refresh().also { settle { until(differ.snapshot().items) } }
    return differ.snapshot().items.also { scope.cancel() }
}
