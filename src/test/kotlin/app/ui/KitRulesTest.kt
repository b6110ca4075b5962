/*
 * Checks several shared UI rules: SortingState's order cycle, ListingViewState's choice from
 * paging load states, ErrorMap's counting and clearing, the error text that errorMessages
 * composes, and how GenericFileUploadArea and DragAndDropContentHandler pick up changed arguments.
 * The compose cases set content on a plain ComponentActivity, change mutable state, and use settle
 * until a variable written during composition shows that the change was composed.
 */
package app.ui

import android.content.ClipData
import android.net.Uri
import android.os.Looper
import android.view.DragEvent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.common2.UploadProgression
import app.common2.UploadQueue
import org.robolectric.shadows.DragEventBuilder
import ui.form.DragAndDropContentHandler
import ui.form.GenericFileUploadArea
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.ui.model.ListingViewState
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.state.ErrorMap
import app.ui.state.errorMessages
import compose.SortingState
import error.Error
import error.ErrorCode
import org.junit.Assert.assertEquals
import host.settle
import org.junit.After
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KitRulesTest {
    /** Each case's pending looper work (apply notices, the areas' animations) ends in its own looper: the next case's
     *  reset would drop it and leave later screens without recompositions. */
    @After
    fun finishTheLoopersWork() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun sortingCyclesThroughTheOrdersAndAnotherAttributeStartsOver() {
        // Starts with no attribute and the Unspecified order.
        val sorting = SortingState<String>(SortingOrder.Unspecified, null)
        // Trace: price goes to Descending, then to Ascending; switching to stock restarts at
        // Descending, and two more toggles of stock pass Ascending and return to Unspecified.
        sorting.toggleAttribute("price")
        assertEquals("price" to SortingOrder.Descending, sorting.attributeFlow.value to sorting.orderFlow.value)
        sorting.toggleAttribute("price")
        assertEquals(SortingOrder.Ascending, sorting.orderFlow.value)
        sorting.toggleAttribute("stock")
        assertEquals("stock" to SortingOrder.Descending, sorting.attributeFlow.value to sorting.orderFlow.value)
        sorting.toggleAttribute("stock")
        sorting.toggleAttribute("stock")
        // Back at Unspecified, no attribute stays selected.
        assertEquals(null to SortingOrder.Unspecified, sorting.attributeFlow.value to sorting.orderFlow.value)
    }

    @Test
    fun listingShowsLoadingEmptyErrorOrTheList() {
        // Only the refresh state varies; prepend and append stay NotLoading, and the combined
        // source copies all three.
        fun states(refresh: LoadState) = LoadStates(refresh, LoadState.NotLoading(false), LoadState.NotLoading(false))
            .let { CombinedLoadStates(refresh, it.prepend, it.append, it) }
        // The second argument is the item count: loading with none shows Loading, and loading with
        // three shows List.
        assertEquals(ListingViewState.Loading, ListingViewState.viewStateOf(states(LoadState.Loading), 0))
        assertEquals(ListingViewState.List, ListingViewState.viewStateOf(states(LoadState.Loading), 3))
        // A NotFoundException refresh error means Empty even when three items are held.
        val notFound = LoadState.Error(android.content.res.Resources.NotFoundException())
        assertEquals(ListingViewState.Empty, ListingViewState.viewStateOf(states(notFound), 3))
        val failed = LoadState.Error(IllegalStateException())
        assertEquals(ListingViewState.RefreshError, ListingViewState.viewStateOf(states(failed), 0))
        // A failed refresh keeps the items already shown.
        assertEquals(ListingViewState.List, ListingViewState.viewStateOf(states(failed), 3))
    }

    @Test
    fun formErrorsAreCountedPerFieldAndClearingKeepsTheFields() {
        // A stub Error whose code is the given name.
        fun error(name: String): Error = object : Error { override val code = ErrorCode(name) }
        val errors = ErrorMap(mapOf<Any?, List<Error>>("name" to listOf(error("required"), error("too_long")), "price" to listOf(error("required"))))
        // The size counts errors, not fields: two under name plus one under price.
        assertEquals(3, errors.size)
        // A field with no entry answers an empty list, not null.
        assertEquals(emptyList<Error>(), errors["stock"])
        assertEquals(true, "price" in errors)
        assertEquals(emptyList<Error>(), errors.remove("price"))
        assertEquals(false, "price" in errors)
        errors.clear()
        // Cleared fields stay known, with no errors left.
        assertEquals(setOf("name", "price"), errors.keys)
        assertEquals(0, errors.size)
    }

    @Test
    fun theFormsErrorTextFollowsTheErrors() {
        fun error(name: String): Error = object : Error { override val code = ErrorCode(name) }
        // Starts empty, so the composed text is "" until a field gets an error.
        val errors = ErrorMap()
        var shown: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The mapper turns each error into its code's value; the text is read inside composition,
        // so it follows later changes.
        activity.setContent { shown = errors.errorMessages { it.code.value }.value }
        settle { shown == "" }
        // Setting a field's errors triggers recomposition, and the text becomes "required".
        errors["name"] = listOf(error("required"))
        settle { shown == "required" }
        assertEquals("required", shown)
    }

    @Test
    fun aDropOnTheUploadAreaReachesItsLatestHandler() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dropped = ""
        // The drop handler is held in Compose state, so replacing it recomposes the area.
        var onDrop by mutableStateOf<(DragAndDropEvent) -> Boolean>({ dropped = "first"; true })
        // Mirrors the handler of the latest composition, letting settle wait until a replacement
        // is composed.
        var shown = onDrop
        activity.setContent { shown = onDrop; GenericFileUploadArea(UploadProgression.NotStarted, {}, null, {}, {}, Modifier.fillMaxWidth(), shouldStartDragAndDrop = { true }, onDrop = onDrop) }
        settle { shown == onDrop }
        onDrop = { dropped = "latest"; true }
        settle { shown == onDrop }
        // The drag starts and moves at (10, 10) inside the area before the drop, as a real drag
        // would.
        listOf(DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP).forEach {
            activity.window.decorView.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(it).setX(10f).setY(10f).build())
        }
        assertEquals("latest", dropped)
    }

    @Test
    fun theFileUploadAreaShowsItsLatestTitleAndRetryAction() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var drawn = ""
        var subtitleShown = false
        // Each title writes its name when composed, showing which one the area drew.
        val titles = listOf<@Composable () -> Unit>({ drawn = "first" }, { drawn = "latest" })
        var latest by mutableStateOf(false)
        activity.setContent {
            // The subtitle's DisposableEffect sets subtitleShown while composed and clears it on
            // disposal; onRetry is null until latest turns true.
            GenericFileUploadArea(
                UploadProgression.Error(IllegalStateException(), 0f), titles[if (latest) 1 else 0],
                { DisposableEffect(Unit) { subtitleShown = true; onDispose { subtitleShown = false } } }, {}, {}, Modifier.fillMaxWidth(),
                onRetry = if (latest) ({}) else null,
            )
        }
        // Waits for the first composition, with the first title and the subtitle drawn.
        settle { drawn == "first" && subtitleShown }
        latest = true
        // A retry action given later takes the subtitle's place.
        settle { drawn == "latest" && !subtitleShown }
        assertEquals("latest" to false, drawn to subtitleShown)
    }

    @Test
    fun aDroppedFileUploadsUnderTheCurrentKeyAndReportsWhileEnabled() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var key by mutableStateOf("first")
        var enabled by mutableStateOf(false)
        // Captures the handler that DragAndDropContentHandler returns in the latest composition.
        var handler: ((DragAndDropEvent) -> Boolean)? = null
        val (jobs, errors) = mutableListOf<UploadQueue.Job<String>>() to mutableListOf<UploadProgression.Error>()
        var shown = ""
        // The upload callback collects each job, and the error callback collects each reported
        // error.
        activity.setContent { shown = key; handler = DragAndDropContentHandler(key, enabled, { errors += it }) { _, job -> jobs += job } }
        settle { handler != null }
        // Both values change before recomposition, and the drop below goes through the handler
        // captured after it.
        key = "latest"; enabled = true
        settle { shown == key }
        // A raw content URI clip, the payload that the drop event carries.
        val clip = ClipData.newRawUri("scan", Uri.parse("content://files/scan.png"))
        handler!!(DragAndDropEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(clip).build()))
        // Finishing the job with an error reaches the error callback, because enabled is now true.
        jobs.single().onResult(UploadProgression.Error(IllegalStateException(), 0f))
        // The job is keyed "latest", the key at the time of the drop.
        assertEquals("latest" to 1, jobs.single().key to errors.size)
    }
}
