/*
 * Checks the editor's time slot sheet against a promotion already kept for tomorrow morning. The
 * test creates that promotion through the create use case, takes the editor view model from Koin,
 * and hosts the info step routes in a Robolectric activity, inside a bottom sheet layout so that
 * sheet routes can show. Once the editor's form has loaded, the day is set on the form directly
 * and the slot field is tapped. The test then waits for the taken marker and picks the evening
 * row, and each check waits with settle before it asserts.
 */
package promotions

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.promotion.CreateWelmeTiaPromotionUseCase
import app.welmetia.EditorRoute
import app.welmetia.R
import app.welmetia.editor.includeInfoFormRoutes
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import com.linecorp.renvizo.core.common.result.Result
import host.settle
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import products.ProductSession
import promotion.PromotionUpdateForm
import promotion.TimeSlot
import start.StartRun

/** The editor's info step (its graph's routes, on the view model that Koin makes): the time slot sheet of a day. */
@RunWith(RobolectricTestRunner::class)
class InfoStepTest {
    /**
     * Each test's session runs on this channel, and stopKoin afterwards clears the global Koin
     * context that get resolves from.
     */
    @Before fun setUp() = ProductSession.start("shop-promotion-info")
    @After fun tearDown() = stopKoin()

    @Test
    fun theTimeSlotSheetShowsTheDaysTakenSlotAndAFreeOneIsPicked() {
        val tomorrow = LocalDate.now().plusDays(1)
        // This is 09:00 local time, and with the end below set one second short of 12:00 the
        // promotion covers 09:00 to 11:59:59.
        val start = tomorrow.atTime(9, 0).atZone(ZoneId.systemDefault())
        val variant = PromotionUpdateForm.ProductVariant(11, 2, 10, Money.of(CurrencyUnit.of("THB"), 90.0))
        val morning = PromotionUpdateForm(null, "Morning deals", start, start.plusHours(3).minusSeconds(1), listOf(PromotionUpdateForm.Product(1, listOf(variant))))
        // The promotion is created before the editor is made, so tomorrow's morning is already
        // taken when the sheet asks.
        runBlocking { get<CreateWelmeTiaPromotionUseCase>(CreateWelmeTiaPromotionUseCase::class.java)(null, morning) }
        val editor = get<WelmeTiaEditorViewModel>(WelmeTiaEditorViewModel::class.java, null) { parametersOf(null, false) }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val sheets = rememberBottomSheetNavigator()
            // The nav controller is built on the sheet navigator so that sheet destinations render
            // in the layout below.
            val navController = rememberNavController(sheets)
            ModalBottomSheetLayout(sheets) {
                // Every route gets the same editor, so the form that the screens change is the one
                // the test reads.
                NavHost(navController, EditorRoute.InfoStep.route) { includeInfoFormRoutes(navController) { editor } }
            }
        }
        val run = StartRun()
        val screen = activity.window.decorView
        // The form loads in the background, and the cast below needs that load to be done.
        settle { editor.promotionFormResult.value is Result.Success }
        val form = (editor.promotionFormResult.value as Result.Success).data
        form.schedule = tomorrow

        // The time slot field opens the day's slots: the morning is another promotion's.
        run.click(screen, activity.getString(R.string.welmetia_editor_select_hint))
        settle { activity.getString(R.string.welmetia_time_slot_taken) in run.visibleTexts(screen) }
        // The row's text is the slot name followed by the slot's label in parentheses.
        val evening = "${activity.getString(R.string.time_slot_evening)} (${TimeSlot.Evening.label})"
        assertTrue(run.visibleTexts(screen).toString(), activity.getString(R.string.welmetia_time_slot_taken) in run.visibleTexts(screen))
        run.click(screen, evening)
        // The click updates the form asynchronously, so the test waits for the new selection
        // before asserting.
        settle { form.selection == TimeSlot.Evening }
        assertEquals(TimeSlot.Evening, form.selection)
        settle { evening in run.visibleTexts(screen) }
        assertTrue(run.visibleTexts(screen).toString(), evening in run.visibleTexts(screen))
    }
}
